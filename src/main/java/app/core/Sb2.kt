package app.core

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' flow emitters under R8's name. */
object Sb2 {
    /** invokeSafely: runs a completion action; a failure of its own keeps the flow's cause as suppressed. */
    suspend fun <T> j(collector: FlowCollector<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit, cause: Throwable?) {
        try {
            collector.action(cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }
}
