package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Compose's Row measure policy, under the name the composables call it by.
 */
public final class RowLayoutFactory {
    private RowLayoutFactory() {
    }

    public static MeasurePolicyRef rowMeasurePolicy(Arrangement.Horizontal arrangement,
            Alignment.Vertical alignment, Composer composer, int changed) {
        return MeasurePolicyRef.of(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** rowMeasurePolicy, as MiscUtils names it. */
    public static MeasurePolicyRef rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return of(arrangement, alignment, composer, changed);
    }

    /** rowMeasurePolicy, as UiHelpers names it. */
    public static MeasurePolicyRef of(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
