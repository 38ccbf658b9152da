package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * R8's merged producers of a fragment's activityViewModels delegate: kinds 11, 12 and 13 give the
 * host activity's view-model store, creation extras and view-model factory; so do 19, 20 and 21, and
 * 22, 23 and 24 (the recorder sheet's two view models).
 */
public final class FragmentLambda implements Function0<Object> {
    public final Object target;
    public final int kind;

    public FragmentLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Fragment fragment = (Fragment) this.target;
        switch (this.kind) {
            case 11:
            case 19:
            case 22:
                return fragment.requireActivity().getViewModelStore();
            case 12:
            case 20:
            case 23:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
