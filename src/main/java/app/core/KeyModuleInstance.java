package app.core;

import com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the referral view model's Hilt key factory. */
public final class KeyModuleInstance {
    public static final ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory();
}
