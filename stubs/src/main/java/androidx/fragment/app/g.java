// The R8 name under which the app's code names androidx.fragment's transition effect (the served
// library keeps its DefaultSpecialEffectsController.TransitionEffect package-private): the effect's
// transition support (f), its seekable transition's controller (q) and the operations it runs.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class g {
    public final FragmentTransitionImpl f;
    public Object q;
    public final List<SpecialEffectsController.Operation> operations;

    public g(FragmentTransitionImpl f, List<SpecialEffectsController.Operation> operations) {
        this.f = f;
        this.operations = operations;
    }

    /** Once the transition is back at its start, each operation's view takes its final state. */
    public final void applyFinalStates(ViewGroup container) {
        for (SpecialEffectsController.Operation operation : operations) {
            View view = operation.getFragment().getView();
            if (view != null) {
                operation.getFinalState().applyState(view, container);
            }
        }
    }
}
