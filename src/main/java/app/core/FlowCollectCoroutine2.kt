/*
 * Loads one value from the holder's source and emits it as a single-element flow body.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectCoroutine2(private val holder: SourceHolder) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val value = holder.source.load()
        collector.emit(value)
    }
}
