/*
 * Holds the single shared instance of the login view model's key provider factory, created when
 * the class loads.
 */
package app.core;

import com.ixnevia.zigap.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's InstanceHolder of LoginViewModel_HiltModules_KeyModule_ProvideFactory: its one instance. */
public final class LoginViewModelKeyHolder {
    public static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();

    /**
     * Private, so the holder is never instantiated.
     */
    private LoginViewModelKeyHolder() {
    }
}
