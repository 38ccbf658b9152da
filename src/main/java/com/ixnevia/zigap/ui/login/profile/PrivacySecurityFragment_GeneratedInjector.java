package com.ixnevia.zigap.ui.login.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector for PrivacySecurityFragment (its StoreContactUseCase). */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacySecurityFragment_GeneratedInjector {
    void injectPrivacySecurityFragment(PrivacySecurityFragment privacySecurityFragment);
}
