package app.core

import androidx.compose.ui.semantics.ScrollAxisRange

/**
 * The scroll ranges of one semantics node and their last values that an accessibility event was
 * sent for (DispatchLambda3 case 5 sends one when they moved).
 */
class ScrollObservation(@JvmField val nodeId: Int) {
    @JvmField var horizontalRange: ScrollAxisRange? = null
    @JvmField var verticalRange: ScrollAxisRange? = null
    @JvmField var lastHorizontalValue: Float? = null
    @JvmField var lastVerticalValue: Float? = null
}

/** The current scroll value of a range (Compose's ScrollAxisRange.value). */
val ScrollAxisRange.valueProvider: () -> Float get() = value
