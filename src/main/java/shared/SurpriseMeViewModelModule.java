package shared;

import com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel_HiltModules_KeyModule_ProvideFactory;

/** Dagger's instance holder of the surprise-me view model's Hilt key factory. */
public final class SurpriseMeViewModelModule {
    public static final SurpriseMeViewModel_HiltModules_KeyModule_ProvideFactory FACTORY =
            new SurpriseMeViewModel_HiltModules_KeyModule_ProvideFactory();
}
