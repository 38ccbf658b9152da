// The R8 name under which the app's code names androidx.fragment's transition effect (the served
// library keeps its DefaultSpecialEffectsController.TransitionEffect package-private): the effect's
// transition support (f), its seekable transition's controller (q) and the operations it runs, and, as
// TaskRunnable case 5 reads it, the entering fragment's shared element views by name (n) and whether
// the transition is a pop (o), and the first leaving and last entering operations (d, e).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.List;

public final class g {
    public final FragmentTransitionImpl f;
    public Object q;
    public final List<SpecialEffectsController.Operation> operations;
    public final ArrayMap<String, View> n;
    public final boolean o;
    /** The first leaving and the last entering operation, as CoroutineLambda case 2 logs them. */
    public SpecialEffectsController.Operation d;
    public SpecialEffectsController.Operation e;

    public g(FragmentTransitionImpl f, List<SpecialEffectsController.Operation> operations) {
        this(f, operations, new ArrayMap<>(), false);
    }

    public g(FragmentTransitionImpl f, List<SpecialEffectsController.Operation> operations, ArrayMap<String, View> lastInViews, boolean isPop) {
        this.f = f;
        this.operations = operations;
        this.n = lastInViews;
        this.o = isPop;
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
