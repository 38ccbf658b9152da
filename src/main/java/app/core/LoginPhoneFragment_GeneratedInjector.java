/*
 * Declares the Hilt entry point that injects a LoginPhoneFragment.
 */
package app.core;

import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's injector for LoginPhoneFragment. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginPhoneFragment_GeneratedInjector {
    /**
     * Implemented by the generated fragment component, which sets the fragment's injected members.
     */
    void injectLoginPhoneFragment(LoginPhoneFragment loginPhoneFragment);
}
