package app.core;

import com.ixnevia.zigap.di.AppModule_ProvideGsonFactory;

/** Dagger's InstanceHolder of AppModule_ProvideGsonFactory: its one instance. */
public final class GsonFactoryHolder {
    public static final AppModule_ProvideGsonFactory INSTANCE = new AppModule_ProvideGsonFactory();

    private GsonFactoryHolder() {
    }
}
