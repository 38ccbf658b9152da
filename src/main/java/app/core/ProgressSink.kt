package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The predictive-back progress of a material3 sheet (an Animatable of Float) as its back callback's
 * coroutine hands it on: send snaps the animatable to the value, suspending in the given continuation.
 */
class ProgressSink(@JvmField val animatable: Animatable<Float, AnimationVector1D>) {
    @Suppress("UNCHECKED_CAST")
    fun send(continuation: Continuation<*>, progress: Float): Any? =
        suspend { animatable.snapTo(progress) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
