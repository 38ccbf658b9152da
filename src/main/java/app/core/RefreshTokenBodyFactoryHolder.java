/*
 * Holds one shared AppModule_ProvideBodyRefreshTokenFactory, created at class load; the private
 * constructor stops the holder being instantiated.
 */
package app.core;

import com.ixnevia.zigap.di.AppModule_ProvideBodyRefreshTokenFactory;

/** Dagger's InstanceHolder of AppModule_ProvideBodyRefreshTokenFactory: its one instance. */
public final class RefreshTokenBodyFactoryHolder {
    public static final AppModule_ProvideBodyRefreshTokenFactory INSTANCE = new AppModule_ProvideBodyRefreshTokenFactory();

    private RefreshTokenBodyFactoryHolder() {
    }
}
