package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.ShareViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the share view model's Hilt key factory. */
public final class ShareViewModelKeyModuleInstances {
    public static final ShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareViewModel_HiltModules_KeyModule_ProvideFactory();
}
