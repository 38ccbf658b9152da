package app.core;

import androidx.compose.ui.Alignment;

/** R8's name of Box's measure policy. */
public final class Hq {
    private Hq() {
    }

    public static xO0 e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
