package app.core

import androidx.compose.animation.core.Animatable

suspend fun FloatTweenRunner(
    scaleTransition: AnimationUpdate,
    startFrom: Float,
    endAt: Float,
    tweenDuration: Float,
) {
    var currentProgress = startFrom
    Animatable(initialValue = currentProgress).animateTo(
        targetValue = endAt,
        animationSpec = PanelHelper.animationSpec,
        initialVelocity = tweenDuration
    ) {
        // Called on every animation frame with the current value, moving from startFrom toward
        // endAt.
        scaleTransition(this.value)
        currentProgress = this.value
    }
}
