package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** A Column's measure policy (foundation's), remembered in the composition. */
object ColumnPolicies {
    @JvmStatic fun of(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasure =
        ColumnLayouts.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
