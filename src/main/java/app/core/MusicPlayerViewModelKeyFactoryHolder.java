package app.core;

import com.ixnevia.zigap.ui.main.chat.player.MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the player view model's Hilt key factory. */
public final class MusicPlayerViewModelKeyFactoryHolder {
    public static final MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
}
