/*
 * Injects the push service's members when it is created, before FirebaseMessagingService's own
 * onCreate runs, and holds a service component manager that is created on first use.
 */
package com.ixnevia.zigap.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt's base of the @AndroidEntryPoint push service: its members are injected as it is created. */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate call from injecting the members twice.
        if (!injected) {
            injected = true;
            ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent())
                    .injectMyFirebaseMessagingService((MyFirebaseMessagingService) this);
        }
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked creation: the volatile field lets later reads skip the lock, and the
        // second check inside the lock keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) componentManager = new ServiceComponentManager(this);
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
