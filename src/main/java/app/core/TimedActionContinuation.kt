/*
 * Launches handlePressStart in scope, then suspends in waitForRelease until the press ends. It
 * then launches handlePressEnd with that result, so the two handlers run as separate coroutines.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun PressGestureHandler.timedAction(scope: CoroutineScope, delay: Long, listener: SpacingSpec, callback: ChannelHolder) {
    AppUtils.startCoroutine(scope, null, null) { handlePressStart(listener, delay, callback) }
    val pressed = waitForRelease()
    AppUtils.startCoroutine(scope, null, null) { handlePressEnd(listener, pressed, callback) }
}
