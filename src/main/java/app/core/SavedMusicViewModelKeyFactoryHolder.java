package app.core;

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the saved-music view model's Hilt key factory. */
public final class SavedMusicViewModelKeyFactoryHolder {
    public static final SavedMusicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new SavedMusicViewModel_HiltModules_KeyModule_ProvideFactory();
}
