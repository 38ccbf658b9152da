// androidx.fragment's FragmentTransitionImpl under the name TaskRunnable case 6 gives it, with its
// getBoundsOnScreen in the static form R8 made of it: handed on to the served platform transition.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public abstract class TransitionImpl extends FragmentTransitionImpl {
    public static void getBoundsOnScreen(Rect epicenter, View view) {
        FragmentTransition.PLATFORM_IMPL.getBoundsOnScreen(view, epicenter);
    }
}
