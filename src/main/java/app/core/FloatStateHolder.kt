package app.core

import androidx.compose.runtime.MutableFloatState

/** Compose's MutableFloatState under the name the grab-bags give it. */
typealias FloatStateHolder = MutableFloatState

fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}
