/*
 * Recognizes tap, long press and double tap: it awaits a press, waits for its release within the
 * long-press timeout, then may wait for a second press within the double-tap window. Handler press
 * state is reset, released or cancelled in coroutines launched on the scope, so the gesture loop
 * does not wait on them. onProgress reports a long press, onSuccess a completed second tap, and
 * onFailure a single tap.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AudioPipelineCoroutine(
    private val scope: CoroutineScope,
    private val onStartCallback: suspend PressGestureHandler.(Position) -> Unit,
    private val onProgress: ((Position) -> Unit)?,
    private val onSuccess: ((Position) -> Unit)?,
    private val onFailure: ((Position) -> Unit)?,
    private val options: PressGestureHandler
) {

    suspend operator fun invoke(state: PointerEventScope) {
        val loadingJob = AwaitUtils.awaitDown(state)
        loadingJob.consume()

        scope.launch { options.reset() }

        if (onStartCallback !== AwaitUtils.noPressHandler) {
            scope.launch { onStartCallback(options, loadingJob.position) }
        }

        // Without onProgress there is no long press to report, so the release wait effectively
        // never times out.
        val timeoutMillis = if (onProgress != null) {
            state.config.longPressTimeout
        } else {
            // Long.MAX_VALUE / 2: practically no timeout
            4611686018427387903L
        }

        var resultHolder: PointerChange? = null

        // Wait for the first release; running into the timeout means a long press.
        try {
            resultHolder = state.withTimeout(timeoutMillis) { AwaitUtils.waitForUp(this) }
            // A null release is treated as a cancelled press; resultHolder stays null, so the
            // function returns below.
            if (resultHolder == null) {
                scope.launch { options.cancel() }
            } else {
                resultHolder.consume()
                scope.launch { options.release() }
            }
        } catch (e: PointerEventTimeoutException) {
            // Long press: the remaining events are consumed until release, and the gesture ends
            // because resultHolder is still null.
            onProgress?.invoke(loadingJob.position)
            AwaitUtils.consumeUntilUp(state)
            scope.launch { options.release() }
        }

        val firstUp = resultHolder ?: return

        // Without onSuccess no double-tap window is needed, so the first release is reported as a
        // single tap at once.
        if (onSuccess == null) {
            onFailure?.invoke(firstUp.position)
            return
        }

        // Look for a second press within the double tap window.
        val secondDown = state.withTimeoutOrNull(state.config.doubleTapTimeout) {
            AwaitUtils.awaitSecondDown(this, firstUp)
        }

        if (secondDown == null) {
            onFailure?.invoke(firstUp.position)
            return
        }

        scope.launch { options.reset() }

        if (onStartCallback !== AwaitUtils.noPressHandler) {
            scope.launch { onStartCallback(options, secondDown.position) }
        }

        // Holding the second press past the timeout reports the first tap as single and the second
        // press as a long press.
        try {
            state.withTimeout(timeoutMillis) {
                val secondUp = AwaitUtils.waitForUp(this)
                if (secondUp != null) {
                    secondUp.consume()
                    scope.launch { options.release() }
                    onSuccess?.invoke(secondUp.position)
                } else {
                    scope.launch { options.cancel() }
                    onFailure?.invoke(firstUp.position)
                }
            }
        } catch (e: PointerEventTimeoutException) {
            onFailure?.invoke(firstUp.position)
            onProgress?.invoke(secondDown.position)
            AwaitUtils.consumeUntilUp(state)
            scope.launch { options.release() }
        }
    }
}
