package app.core

import androidx.compose.ui.Alignment

/** A Box's measure policy (foundation's), by its content alignment. */
object BoxPolicies {
    @JvmStatic fun of(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicyRef =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}
