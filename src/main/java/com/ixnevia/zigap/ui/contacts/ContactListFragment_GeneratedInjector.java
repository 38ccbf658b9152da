package com.ixnevia.zigap.ui.contacts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector for ContactListFragment (its adapter and contacts store). */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactListFragment_GeneratedInjector {
    void injectContactListFragment(ContactListFragment fragment);
}
