package com.ixnevia.zigap.ui.contacts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector for AddContactFragment (the bodies it fills in). */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddContactFragment_GeneratedInjector {
    void injectAddContactFragment(AddContactFragment fragment);
}
