package app.core;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** The view binding of layout/load_more: the list footer's progress bar and retry button. */
public final class LoadMoreBinding {
    public static int flags;
    public final ConstraintLayout root;
    public final ProgressBar loadMoreProgress;
    public final MaterialButton retryContact;
    // As a text field's input method binding (ActionRunnable case 19): its view, the lazy input
    // method manager and the soft keyboard's controller.
    public Object view;
    public Object inputMethod;
    public Object shareHolder;

    public LoadMoreBinding(ConstraintLayout root, ProgressBar loadMoreProgress, MaterialButton retryContact) {
        this.root = root;
        this.loadMoreProgress = loadMoreProgress;
        this.retryContact = retryContact;
    }

    /** The view the binding is shown in (DispatchLambda case 25 gets its input method manager). */
    public android.view.View getHost() {
        return root;
    }
}
