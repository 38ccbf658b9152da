/*
 * Passes a box, whose content receives its incoming constraints, straight to foundation's
 * BoxWithConstraints, with the composer and flag arguments unchanged.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** foundation's BoxWithConstraints. */
public final class ConstrainedBoxes {
    private ConstrainedBoxes() {
    }

    public static void constrainedBox(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, Function3 content,
            Composer composer, int changed, int defaults) {
        // changed and defaults go through untouched and in order, so a caller's flags keep the
        // meaning BoxWithConstraints gives them.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagateMinConstraints, content, composer, changed, defaults);
    }
}
