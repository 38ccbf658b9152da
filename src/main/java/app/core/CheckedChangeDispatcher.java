/*
 * Each instance pairs a dispatch number with the object that owns the handler, and
 * onCheckedChanged casts that object to the type the number implies. A mismatched pair fails with
 * ClassCastException only at the first toggle. Most branches forward the button and its new state
 * to a static fragment method. Case 0 turns the state into a string command for a bottom sheet.
 * Case 2 relays the change to the chip's own listener.
 */
package app.core;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipInternals;
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment;
import com.ixnevia.zigap.ui.contacts.ContactListFragment;
import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment;
import com.ixnevia.zigap.ui.login.profile.MemoryFragment;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;

// Routes checked-state changes to the handler selected by dispatchId
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int dispatchId;
    /**
     * Its runtime type must match dispatchId: 0 CardOptionsBottomSheet, 1 ChargeOrderFragment, 2
     * Chip, 3 ContactListFragment, 4 MemoryFragment, 5 PasswordDashboardFragment, 6
     * SettingFragment, any other UpdateProfileFragment.
     */
    public final Object target;

    public CheckedChangeDispatcher(int dispatchId, Object target) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (dispatchId) {
            case 0:
                CardOptionsBottomSheet sheet = (CardOptionsBottomSheet) target;
                Checks.checkParameter(sheet, "this$0");
                Function1 cb = sheet.callback;
                // The callback receives "PIN_TOGGLE_ON" or "PIN_TOGGLE_OFF". The sheet is
                // dismissed after the callback, so a single toggle both reports the change and
                // closes the sheet.
                if (isChecked) {
                    cb.invoke("PIN_TOGGLE_ON");
                } else {
                    cb.invoke("PIN_TOGGLE_OFF");
                }
                sheet.dismiss();
                break;
            case 1:
                ChargeOrderFragment.onCheckChanged((ChargeOrderFragment) target, buttonView, isChecked);
                break;
            case 2:
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener al = ChipInternals.checkedChangeListener(chip);
                // A chip with no listener of its own simply drops the change.
                if (al != null) {
                    al.onCheckedChanged(buttonView, isChecked);
                }
                break;
            case 3:
                ContactListFragment.onPermissionSwitchChanged((ContactListFragment) target, buttonView, isChecked);
                break;
            case 4:
                MemoryFragment.onMemoryToggled((MemoryFragment) target, buttonView, isChecked);
                break;
            case 5:
                PasswordDashboardFragment.onSmartUnlockCheckedChanged((PasswordDashboardFragment) target, buttonView, isChecked);
                break;
            case 6:
                SettingFragment.onWakeWordCheckedChanged((SettingFragment) target, buttonView, isChecked);
                break;
            default:
                UpdateProfileFragment.onAutoShowCheckedChanged((UpdateProfileFragment) target, buttonView, isChecked);
                break;
        }
    }
}
