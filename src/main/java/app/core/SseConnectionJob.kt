/*
 * Coroutine body that runs an SSE connection. It marks the connection as connecting, drives its
 * runner with an SseCollector, and resumes the resource's waiters if the run finishes normally.
 * Cleanup always clears both flags and cancels whatever is still pending.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SseConnectionJob(
    private val connection: SseConnection,
    private val request: SseRequest,
    private val handler: Interpolation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var throwable: CancellationException? = null
        // The calling coroutine's job is handed to the collector.
        val dataSource = ChecksKt.jobOf(scope.coroutineContext)
        try {
            connection.connecting = true
            try {
                connection.runner.scroll(InputSource.Default, SseCollector(request, connection, handler, dataSource))
                connection.resource.resumeAll()
            } catch (e: CancellationException) {
                // Kept so the pending requests are cancelled with the same cause before rethrowing.
                throwable = e
            }
        } finally {
            connection.connecting = false
            // After a normal finish the cause is null, and resumeAll has already run.
            connection.resource.cancelAll(throwable)
            connection.running = false
        }
        // Rethrown after cleanup so the caller's cancellation still goes through.
        if (throwable != null) throw throwable
    }
}
