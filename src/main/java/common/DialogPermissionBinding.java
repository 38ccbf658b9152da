/*
 * Holds the inflated permission dialog layout and finds its views once; callers fill the title and
 * description text and set the buttons' clicks.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnevia.zigap.R;

/** View binding of layout/dialog_permission: a permission's title, why it is needed, and its buttons. */
public final class DialogPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View imgClose;
    public final TextView txtTitle;
    public final TextView txtDescription;
    /**
     * Typed as Button and TextView rather than View, so callers can set text without a cast; the
     * layout's views must be of these types.
     */
    public final Button btnConfirm;
    public final Button btnCancel;

    private DialogPermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        imgClose = rootView.findViewById(R.id.imgClose);
        txtTitle = rootView.findViewById(R.id.txtTitle);
        txtDescription = rootView.findViewById(R.id.txtDescription);
        btnConfirm = rootView.findViewById(R.id.btnConfirm);
        btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root itself; the root
        // must be a LinearLayout for the cast.
        return new DialogPermissionBinding((LinearLayout) inflater.inflate(R.layout.dialog_permission, null, false));
    }
}
