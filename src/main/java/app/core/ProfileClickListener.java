/*
 * Routes clicks on profile-screen views to static handlers of ProfileFragment, with one listener
 * class serving every button. The integer id picks the handler, and the fragment is passed along
 * with the clicked view. Each button therefore needs its own instance built with its own id.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.ui.login.profile.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Ids 0 through 13 each select a distinct handler, and any other value falls through to
     * showPolicyDialog.
     */
    public final /* synthetic */ int id;
    public final /* synthetic */ ProfileFragment fragment;

    /**
     * The fragment comes first and the id second, the reverse of the field order.
     */
    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.id = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ProfileFragment.onSubscribeClick(fragment, view);
                return;
            case 1:
                ProfileFragment.onSettingButtonClick(fragment, view);
                return;
            case 2:
                ProfileFragment.onRateAppClick(fragment, view);
                return;
            case 3:
                ProfileFragment.onPrivacyClick(fragment, view);
                return;
            case 4:
                ProfileFragment.onLogoutClick(fragment, view);
                return;
            case 5:
                ProfileFragment.openMemory(fragment, view);
                return;
            case 6:
                ProfileFragment.openSavedMusic(fragment, view);
                return;
            case 7:
                ProfileFragment.openMyLists(fragment, view);
                return;
            case 8:
                ProfileFragment.openSubscription(fragment, view);
                return;
            case 9:
                ProfileFragment.openPaymentHistory(fragment, view);
                return;
            case 10:
                ProfileFragment.openReferralCode(fragment, view);
                return;
            case 11:
                ProfileFragment.openGiftCard(fragment, view);
                return;
            case 12:
                ProfileFragment.openSupport(fragment, view);
                return;
            case 13:
                ProfileFragment.openSettings(fragment, view);
                return;
            // Reached for id 14 and for every value outside 0 to 13, negative ones included.
            default:
                ProfileFragment.showPolicyDialog(fragment, view);
                return;
        }
    }
}
