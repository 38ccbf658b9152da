/*
 * Runs a block inside a StateFlowFactory session and hands the holder the outcome, catching every
 * Throwable, cancellation included, instead of rethrowing it.
 */
package app.core

class CoroutineErrorHandler(
    private val callback: StateHolder,
    private val block: suspend CoroutineScope.() -> Unit
) {
    // Reports null on success, or the failure otherwise.
    suspend fun run() {
        try {
            StateFlowFactory.startSession {
                block()
            }
            callback.setResult(null)
        } catch (e: Throwable) {
            callback.setResult(e)
        }
    }
}
