package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of fragments' view-model delegates, merged into one class: each kind gives a view
 * model store, its creation extras or its factory, of the fragment itself (viewModels()) or of its
 * activity (activityViewModels(), shared with the activity's other screens).
 */
public final class StoreProducerLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public StoreProducerLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // SavedMusicFragment: its own SavedMusicViewModel, then the activity's player and main view models.
            case 18:
            // ReferralCodeFragment (9 to 11) and ReferralSentFragment (12 to 14): their own ReferralCodeViewModel.
            case 9:
            case 12:
                return fragment.getViewModelStore();
            case 19:
            case 10:
            case 13:
                return fragment.getDefaultViewModelCreationExtras();
            case 20:
            case 11:
            case 14:
                return fragment.getDefaultViewModelProviderFactory();
            case 21:
            case 24: {
                FragmentActivity activity = fragment.requireActivity();
                return activity.getViewModelStore();
            }
            case 22:
            case 25:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
