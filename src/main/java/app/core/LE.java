/*
 * Hands Column's measure-policy request to ColumnLayout.columnMeasurePolicy, with the arrangement,
 * alignment, composer and change flags passed through unchanged.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** R8's name of Column's measure policy. */
public final class LE {
    private LE() {
    }

    public static NE a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
