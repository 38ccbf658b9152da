/*
 * Holds one shared card view model key factory, created when the class initializes.
 */
package app.core;

import com.ixnevia.zigap.ui.card.CardViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ViewModelFactoryHolder2 {
    public static final CardViewModel_HiltModules_KeyModule_ProvideFactory factory = new CardViewModel_HiltModules_KeyModule_ProvideFactory();
}
