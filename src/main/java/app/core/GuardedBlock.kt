package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

/**
 * The block RequestGuard runs. No file shows its body: worked out from its names alone, it runs the
 * action and then the callback; when both end, onSuccess runs; when one throws, handler writes the
 * failure into a StringBuilder, the listener hears that text and onFailure runs. A cancellation is
 * passed on (RequestGuard handles it).
 */
class GuardedBlock(
    private val onFailure: () -> Unit,
    private val listener: ((String) -> Unit)?,
    private val action: suspend () -> Unit,
    private val callback: suspend () -> Unit,
    private val onSuccess: () -> Unit,
    private val handler: (StringBuilder) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            action()
            callback()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val text = StringBuilder(e.message ?: e.toString())
            handler(text)
            listener?.invoke(text.toString())
            onFailure()
            return
        }
        onSuccess()
    }
}
