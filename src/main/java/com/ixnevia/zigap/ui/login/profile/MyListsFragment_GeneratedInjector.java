package com.ixnevia.zigap.ui.login.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's injector for MyListsFragment: its contacts adapter (nothing else hands it one; the profile
 * hub's twin field is injected).
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyListsFragment_GeneratedInjector {
    void injectMyListsFragment(MyListsFragment myListsFragment);
}
