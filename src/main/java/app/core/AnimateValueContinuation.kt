package app.core

import androidx.compose.material3.internal.b

// Animates towards the computed target value, or back to the current value when the target is rejected.
internal suspend fun PageRepository.animateValue(targetValue: Float) {
    val animValue = animatorValues
    val current = animValue.state.value
    val range = animValue.rangeFraction()
    val animated = animValue.interpolate(range, targetValue, current)
    // When condition rejects the interpolated value, b receives the current value with the same
    // target.
    val next = if (animValue.condition.invoke(animated)) animated else current
    animValue.b(next, targetValue)
}
