/*
 * Holds a single AppModule_ProvideContactBodyFactory, created at class load, which callers share
 * through INSTANCE.
 */
package app.core;

import com.ixnevia.zigap.di.AppModule_ProvideContactBodyFactory;

/** Dagger's InstanceHolder of AppModule_ProvideContactBodyFactory: its one instance. */
public final class ContactsBodySendFactoryHolder {
    public static final AppModule_ProvideContactBodyFactory INSTANCE = new AppModule_ProvideContactBodyFactory();

    private ContactsBodySendFactoryHolder() {
    }
}
