/*
 * Holds one shared SupportViewModel_HiltModules_KeyModule_ProvideFactory, created once when this
 * class is initialized.
 */
package app.core;

import com.ixnevia.zigap.ui.support.SupportViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SupportViewModelProviderHolder {
    public static final SupportViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new SupportViewModel_HiltModules_KeyModule_ProvideFactory();
}
