/*
 * Hilt entry point installed in the fragment component; through injectProfileFragment, the
 * generated component injects ProfileFragment's members.
 */
package app.core;

import com.ixnevia.zigap.ui.login.profile.ProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ProfileFragment.class)
@GeneratedEntryPoint
public interface ProfileFragmentEntryPoint {
    void injectProfileFragment(ProfileFragment profileFragment);
}
