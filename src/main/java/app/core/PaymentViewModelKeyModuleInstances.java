package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the payment view model's Hilt key factory. */
public final class PaymentViewModelKeyModuleInstances {
    public static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
}
