package shared;

import com.ixnevia.zigap.ui.wakeword.VoiceWakeWordViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the wake-word view model's Hilt key factory. */
public final class VoiceWakeWordViewModelModule {
    public static final VoiceWakeWordViewModel_HiltModules_KeyModule_ProvideFactory FACTORY =
            new VoiceWakeWordViewModel_HiltModules_KeyModule_ProvideFactory();
}
