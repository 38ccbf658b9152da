/*
 * Forwards a ListResultCallback result to a PrivacySecurityFragment handler chosen by kind,
 * passing the fragment, the button, the flag and both lists unchanged.
 */
package app.core;

import android.widget.CompoundButton;

import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment;

import java.util.ArrayList;

public final class PrivacyToggleListener implements ListResultCallback {
    public final PrivacySecurityFragment fragment;
    public final CompoundButton button;
    public final int kind;

    public PrivacyToggleListener(PrivacySecurityFragment fragment, CompoundButton button,
                                 int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onResult(boolean result, ArrayList refreshIndex, ArrayList secondList) {
        // Kind 0 goes to the location handler; every other value, negatives included, goes to the
        // contact handler.
        switch (kind) {
            case 0:
                PrivacySecurityFragment.onLocationCheckedResult(fragment, button, result, refreshIndex, secondList);
                break;
            default:
                PrivacySecurityFragment.onContactCheckedResult(fragment, button, result, refreshIndex, secondList);
                break;
        }
    }
}
