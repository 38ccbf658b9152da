package app.core;

import com.ixnevia.zigap.ui.card.CardViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the card view model's Hilt key factory. */
public final class CardViewModelKeyFactoryHolder {
    public static final CardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardViewModel_HiltModules_KeyModule_ProvideFactory();
}
