package app.core;

import com.ixnevia.zigap.di.AppModule_ProvideEntityFactory;

/** Dagger's InstanceHolder of AppModule_ProvideEntityFactory: its one instance. */
public final class BodyDeleteHistoryFactoryHolder {
    public static final AppModule_ProvideEntityFactory INSTANCE = new AppModule_ProvideEntityFactory();

    private BodyDeleteHistoryFactoryHolder() {
    }
}
