/*
 * Flow whose collect behaviour is fixed by kind: 0 runs the upstream and passes any failure to an
 * action, 1 re-collects while the action approves, any other kind forwards through a
 * CaseContinuation.
 */
package app.core

internal class RetryFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    private val action: Any,
    private val kind: Int,
) : Flow2 {
    override suspend fun collect(collector: FlowCollector2) {
        when (kind) {
            0 -> {
                // hand an upstream failure to the action
                val error = ChatMusicUi.collectWithCancellation(upstream, collector)
                // A null result skips the action and ends collection normally.
                if (error != null) {
                    @Suppress("UNCHECKED_CAST")
                    (action as suspend (FlowCollector2, Throwable) -> Unit)
                        .invoke(collector, error)
                }
            }
            1 -> {
                // retryWhen variant: action returns boolean, retry if true
                var count = 0L
                var error = ChatMusicUi.collectWithCancellation(upstream, collector)
                // Each pass re-collects the same upstream into the same collector, so items
                // emitted before a failure may reach the collector again.
                while (error != null) {
                    @Suppress("UNCHECKED_CAST")
                    val shouldRetry = (action as suspend (FlowCollector2, Throwable, Long) -> Boolean)
                        .invoke(collector, error, count)
                    // A refused retry rethrows the latest error; count starts at zero, so the
                    // first check receives 0.
                    if (!shouldRetry) throw error
                    count++
                    error = ChatMusicUi.collectWithCancellation(upstream, collector)
                }
            }
            else -> {
                upstream.collect(CaseContinuation(collector, 12, action as ResponseStore))
            }
        }
    }
}
