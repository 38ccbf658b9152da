/*
 * Maps a linear back-gesture progress through an easing curve; DEFAULT uses a cubic bezier, so
 * progress 0 gives 0 and 1 gives 1.
 */
package app.core

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/** The predictive-back progress curve (material3's PredictiveBack: cubic bezier 0.1, 0.1, 0, 1). */
class ProgressInterpolator(private val easing: Easing) {
    fun interpolate(progress: Float): Float = easing.transform(progress)

    companion object {
        @JvmField
        val DEFAULT = ProgressInterpolator(CubicBezierEasing(0.1f, 0.1f, 0f, 1f))
    }
}
