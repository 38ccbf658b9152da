package app.core;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector for WakeWordActivity; WakeWordActivity has no injected members. */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjector {
}
