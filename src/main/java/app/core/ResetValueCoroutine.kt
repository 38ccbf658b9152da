/*
 * Suspends while the given value animates back to zero.
 */
package app.core

suspend fun resetValueCoroutine(animatedValue: AnimatedValue) {
    animatedValue.animateTo(0.0f)
}
