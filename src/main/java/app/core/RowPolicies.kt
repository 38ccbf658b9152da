package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** A Row's measure policy (foundation's), remembered in the composition. */
object RowPolicies {
    @JvmStatic fun of(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasure =
        RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
