/*
 * Forwards each value unchanged to the wrapped collector's emit and suspends until that returns.
 */
package app.core

class FlowEmitCoroutine(private val collector: FlowCollector2) {

    suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
