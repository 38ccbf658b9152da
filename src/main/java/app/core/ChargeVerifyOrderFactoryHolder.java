/*
 * Creates the factory once, when the class loads, and exposes it through INSTANCE. The private
 * constructor stops any instance of the holder from being made.
 */
package app.core;

import com.ixnevia.zigap.di.AppModule_ProvideChargeVerifyOrderFactory;

/** Dagger's InstanceHolder of AppModule_ProvideChargeVerifyOrderFactory: its one instance. */
public final class ChargeVerifyOrderFactoryHolder {
    public static final AppModule_ProvideChargeVerifyOrderFactory INSTANCE = new AppModule_ProvideChargeVerifyOrderFactory();

    private ChargeVerifyOrderFactoryHolder() {
    }
}
