/*
 * Static entry points that all reach ColumnKt.columnMeasurePolicy and wrap its result with
 * MeasurePolicyRef.of. columnMeasurePolicy calls the library directly. measurePolicy and of call
 * columnMeasurePolicy. columnPolicy goes through of.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Compose's Column measure policy, under the names the composables call it by.
 */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicyRef columnMeasurePolicy(Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, Composer composer, int changed) {
        // The composer and changed flags pass through unchanged, so the caller's composition state
        // reaches the library call.
        return MeasurePolicyRef.of(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    public static MeasurePolicyRef measurePolicy(Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** columnMeasurePolicy, as MiscUtils names it. */
    public static MeasurePolicyRef columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // This takes one extra hop through of but gives the same result for the same arguments.
        return of(arrangement, alignment, composer, changed);
    }

    /** columnMeasurePolicy, as UiHelpers names it. */
    public static MeasurePolicyRef of(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
