/*
 * Exposes one shared static instance of the voice view model key-module provide factory.
 */
package app.core;

import com.ixnevia.zigap.ui.voice.VoiceViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class VoiceViewModelModule {
    public static final VoiceViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new VoiceViewModel_HiltModules_KeyModule_ProvideFactory();
}
