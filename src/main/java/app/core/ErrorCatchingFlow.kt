package app.core

import app.core.Sb2
import app.core.TV1
import app.core.Yx1
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs onError once the source ends: with the failure (then rethrown) or with null after normal completion.
class ErrorCatchingFlow<T>(
    private val source: Flow<T>,
    private val onError: suspend FlowCollector<T>.(Throwable?) -> Unit,
) : Flow<T> {

    /**
     * A failure runs the handler and is then rethrown. After normal completion, onError(null) runs
     * on a collector wrapper so it can emit trailing values, and l() runs even if it throws.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            source.collect(collector)
        } catch (e: Throwable) {
            Sb2.j(TV1(e), onError, e)
            throw e
        }

        val ec = Yx1(collector, currentCoroutineContext())
        try {
            ec.onError(null)
        } finally {
            ec.l()
        }
    }
}
