package app.core;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's service component: one per service instance. */
public final class AppServiceComponent implements ServiceComponent, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final Service service;

    public AppServiceComponent(AppComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }
}
