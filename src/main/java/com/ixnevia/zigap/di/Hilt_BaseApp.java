/*
 * Holds the app's singleton component and injects BaseApp from onCreate before the platform's
 * onCreate runs. The manager builds the component from a supplier over this application, and
 * injection runs through that component cast to BaseApp's injector interface.
 */
package com.ixnevia.zigap.di;

import android.app.Application;

import app.core.AppSingletonComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BaseApp (@HiltAndroidApp): holds the singleton component and injects the
 * application before its own onCreate runs.
 */
public abstract class Hilt_BaseApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Wraps this application as the context module, so bindings that need the application
            // context get this instance.
            return new AppSingletonComponent(new ApplicationContextModule(Hilt_BaseApp.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag turns repeat calls into no-ops, so BaseApp is injected only once even if a
        // subclass calls this too.
        if (!injected) {
            injected = true;
            ((BaseApp_GeneratedInjector) generatedComponent()).injectBaseApp(UnsafeCasts.<BaseApp>unsafeCast(this));
        }
    }
}
