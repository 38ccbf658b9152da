/*
 * Keeps one shared AppModule_ProvideContactBodyUpdateFactory, built when the class loads, for
 * callers to reuse instead of making new ones.
 */
package app.core;

import com.ixnevia.zigap.di.AppModule_ProvideContactBodyUpdateFactory;

/** Dagger's InstanceHolder of AppModule_ProvideContactBodyUpdateFactory: its one instance. */
public final class ContactBodyUpdateFactoryHolder {
    public static final AppModule_ProvideContactBodyUpdateFactory INSTANCE = new AppModule_ProvideContactBodyUpdateFactory();

    private ContactBodyUpdateFactoryHolder() {
    }
}
