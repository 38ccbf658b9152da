/*
 * Drives fling animations over an animation state, and each function returns the distance its
 * frames did not consume. fling runs a decay toward a target offset. flingAndSettle animates to a
 * target, then returns a state copy built from 0 and the decayTarget result. In both, frames
 * report progress through AnimatedFloatUpdater into a FloatCell that is read afterwards.
 */
package app.core

object FlingAnimations {

    val DEFAULT_FLING_SPEED: Float = 400.0f

    suspend fun fling(
        scope: Interpolator2,
        target: Float,
        state: AnimationValueState,
        decay: FlingDecay,
        onStep: DecayStepCallback,
    ): AnimationOutcome {
        val startState = state
        val consumed = FloatCell()
        val nonZeroStart = (state.value as Number).toFloat() != 0.0f

        val onFrame = AnimatedFloatUpdater(target, consumed, scope, onStep, 0)
        ClientStream.runDecay(state, decay, nonZeroStart, onFrame)

        // Example: a target of 300 with 120 consumed by frames returns 180.
        val remaining = target - consumed.value
        return AnimationOutcome(remaining, startState)
    }

    suspend fun flingAndSettle(
        scope: Interpolator2,
        targetOffset: Float,
        stepBound: Float,
        state: AnimationValueState,
        spec: TargetAnimationSpec,
        onStep: StepCallback,
    ): AnimationOutcome {

        val start = targetOffset
        // This is read before the animation runs and is passed to decayTarget afterwards, so the
        // starting sign picks the limit direction.
        val startVel = (state.value as Number).toFloat()

        val position = FloatCell()

        val nonZeroStart = startVel != 0.0f

        val onFrame = AnimatedFloatUpdater(stepBound, position, scope, onStep, 1)
        ClientStream.runToTarget(state, start, spec, nonZeroStart, onFrame)

        val target = decayTarget((state.value as Number).toFloat(), startVel)

        val hasMore = start - position.value

        val final = AnimationStateUtils.copyWith(
            state,
            0.0f,
            target,
            29
        )

        return AnimationOutcome(hasMore, final)
    }

    /**
     * A zero second argument returns 0. A positive one goes to limitPositive and a negative one to
     * limitNegative, so (5, -2) uses limitNegative.
     */
    fun decayTarget(current: Float, target: Float): Float {
        if (target == 0.0f) return 0.0f
        if (target > 0)
            return PlayerHolder3.limitPositive(current, target)

        return PlayerHolder3.limitNegative(current, target)
    }
}
