/*
 * Holds one provider factory, created when this class is first initialised. The private
 * constructor stops the holder itself from being instantiated.
 */
package app.core;

import com.ixnevia.zigap.di.AppModule_ProvideBodyGiftCodeFactory;

/** Dagger's InstanceHolder of AppModule_ProvideBodyGiftCodeFactory: its one instance. */
public final class BodyGiftCardFactoryHolder {
    public static final AppModule_ProvideBodyGiftCodeFactory INSTANCE = new AppModule_ProvideBodyGiftCodeFactory();

    private BodyGiftCardFactoryHolder() {
    }
}
