// androidx.fragment's DefaultSpecialEffectsController.TransitionEffect under its R8 name, as TaskRunnable case 5
// reads it: the entering fragment's shared element views by name (n) and whether the transition is a pop (o).
package androidx.fragment.app;

import android.view.View;

import androidx.collection.ArrayMap;

public final class g extends SpecialEffectsController.Effect {
    public final ArrayMap<String, View> n;
    public final boolean o;

    public g(ArrayMap<String, View> lastInViews, boolean isPop) {
        this.n = lastInViews;
        this.o = isPop;
    }
}
