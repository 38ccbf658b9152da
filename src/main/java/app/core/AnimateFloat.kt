/*
 * Springs the queue's animatable toward zero with a fixed spring spec, through
 * ClientStream.animateTo.
 */
package app.core

suspend fun animateFloat(queue: EventQueue) {
    val animatable = queue.animatable
    val target: Float = 0f
    val spec = AnimationSpecs.spring(
        400f,
        1,
        0.5f
    )
    ClientStream.animateTo(
        animatable,
        target,
        spec,
        true
    )
}
