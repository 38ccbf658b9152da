/*
 * Builds the measure policy a Row places its children by, from a horizontal arrangement and
 * vertical alignment, with composer and flags passed unchanged.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** R8's name of Row's measure policy. */
public final class rw1 {
    private rw1() {
    }

    public static sw1 b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowLayoutFactory.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
