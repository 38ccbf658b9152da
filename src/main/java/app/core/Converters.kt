package app.core

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** compose-animation's converters of values to animation vectors. */
object Converters {
    @JvmField val FLOAT: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
