/*
 * Creates one provide-factory instance at class load and exposes it through two static fields that
 * point to the same object. keyProvider must stay declared first, because static fields initialize
 * in text order and INSTANCE would otherwise be null.
 */
package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SubscriptionHistoryModules {
    public static final SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory keyProvider = new SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    /** The same instance under the name Dagger's factory reads. */
    public static final SubscriptionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = keyProvider;
}
