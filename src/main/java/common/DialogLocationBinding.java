/*
 * Holds the inflated location dialog layout and finds its close, confirm and cancel views once, so
 * callers reach them as fields.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnevia.zigap.R;

/** View binding of layout/dialog_location: the request to use the user's location, with its buttons. */
public final class DialogLocationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View imgClose;
    public final View btnConfirm;
    public final View btnCancel;

    private DialogLocationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the tree under the root; an id missing from the layout leaves its
        // field null.
        imgClose = rootView.findViewById(R.id.imgClose);
        btnConfirm = rootView.findViewById(R.id.btnConfirm);
        btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLocationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root itself; the cast
        // needs the layout's root to be a LinearLayout.
        return new DialogLocationBinding((LinearLayout) inflater.inflate(R.layout.dialog_location, null, false));
    }
}
