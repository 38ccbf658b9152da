/*
 * Holds one shared MainViewModel_HiltModules_KeyModule_ProvideFactory, created once when this
 * class is initialized.
 */
package app.core;

import com.ixnevia.zigap.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MainViewModelProviderHolder {
    public static final MainViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
}
