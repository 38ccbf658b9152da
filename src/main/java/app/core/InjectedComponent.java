package app.core;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector for PasswordVerificationFragment; PasswordVerificationFragment has no injected members. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InjectedComponent {
}
