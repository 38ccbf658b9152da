/*
 * Passes the position to the animator's animate call inside a coroutine.
 */
package app.core

internal suspend fun FloatArgSuspendLambda(
    animator: AnimatorValues,
    position: Float
) {
    animator.animate(position)
}
