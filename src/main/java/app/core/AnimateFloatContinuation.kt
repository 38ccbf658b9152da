/*
 * Animates elapsedSeconds to zero over 150 milliseconds with the OverflowPolicy easing.
 */
package app.core

private suspend fun AnimateFloatContinuation(viewModel: SuspendBlock) {
    viewModel.elapsedSeconds.animate(
        0f,
        AnimationSpecs.timedSpec(
            durationMillis = 150,
            easing = OverflowPolicy.easing
        )
    )
}
