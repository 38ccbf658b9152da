package app.core;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** The application's instance of {@link AppComponent}, built by Hilt_BaseApp. */
public final class AppSingletonComponent extends AppComponent {
    public AppSingletonComponent(ApplicationContextModule applicationContextModule) {
        super(applicationContextModule);
    }
}
