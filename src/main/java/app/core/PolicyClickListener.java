/*
 * Closes the given dialog on a click, then tells the callback the policy was accepted.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

/** The terms sheet's OK button: closes the sheet and tells the caller. */
public final class PolicyClickListener implements View.OnClickListener {
    private final PolicyCallback callback;
    private final Dialog dialog;
    private final int kind;

    public PolicyClickListener(PolicyCallback callback, Dialog dialog, int kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first. A null callback only closes it.
        dialog.dismiss();
        if (callback != null) {
            callback.onPolicyAccepted();
        }
    }
}
