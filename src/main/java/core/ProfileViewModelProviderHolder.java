/*
 * Holds one shared factory instance, made when this class first loads.
 */
package core;

import com.ixnevia.zigap.ui.login.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ProfileViewModelProviderHolder {
    public static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
}
