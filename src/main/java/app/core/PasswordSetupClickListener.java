/*
 * One click-listener class that serves three controls of PasswordSetupFragment, chosen by index.
 * Index 0 handles the PIN field, 1 handles back, and any other index starts PIN entry.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment;

public final class PasswordSetupClickListener implements View.OnClickListener {
    public final int index;
    public final PasswordSetupFragment fragment;

    public PasswordSetupClickListener(PasswordSetupFragment passwordSetupFragment, int i) {
        this.index = i;
        this.fragment = passwordSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 or 1, negatives included, falls to the default case.
        switch (this.index) {
            case 0:
                PasswordSetupFragment.onPinFieldClicked(view, this.fragment);
                return;
            case 1:
                PasswordSetupFragment.onBackClicked(view, this.fragment);
                return;
            default:
                PasswordSetupFragment.startPinEntry(view, this.fragment);
                return;
        }
    }
}
