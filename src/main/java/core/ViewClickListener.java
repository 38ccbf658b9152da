/*
 * Sends a click to the name dialog's confirm handler with its target fragment.
 */
package core;

import android.view.View;

import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment;

/** The name dialog's confirm button (case 10, the one in use). */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // kind is not read; target must be a ForceUpdateNameDialogFragment, or the cast throws.
        ForceUpdateNameDialogFragment.onConfirmClick((ForceUpdateNameDialogFragment) target, view);
    }
}
