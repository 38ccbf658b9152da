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
