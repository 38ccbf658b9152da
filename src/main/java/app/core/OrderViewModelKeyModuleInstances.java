package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the order view model's Hilt key factory. */
public final class OrderViewModelKeyModuleInstances {
    public static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();
}
