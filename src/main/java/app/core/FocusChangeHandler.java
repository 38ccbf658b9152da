/*
 * Reacts to focus changes on behalf of an end-icon delegate, chosen by mode: 0 for a
 * ClearTextIconDelegate and any other value for a DropdownIconDelegate. Each branch casts delegate
 * to its type, so the mode must match the delegate that was passed in.
 */
package app.core;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int mode;

    public final EndIconDelegateBase delegate;

    public FocusChangeHandler(EndIconDelegateBase delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // hasFocus is not used in this branch; visibility is recomputed from the
                // delegate's own shouldBeVisible.
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) this.delegate;
                clearDelegate.setVisible(clearDelegate.shouldBeVisible());
                return;
            default:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.delegate;
                dropdownDelegate.focused = hasFocus;
                dropdownDelegate.onFocusUpdated();
                // Losing focus unchecks the icon and clears popupPending. Gaining focus only
                // records the new state and calls onFocusUpdated.
                if (!hasFocus) {
                    dropdownDelegate.setChecked(false);
                    dropdownDelegate.popupPending = false;
                    return;
                }
                return;
        }
    }
}
