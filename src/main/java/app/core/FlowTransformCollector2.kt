package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [initialValue] first, then every value folded into it by [flowCollector].
 * **/
suspend fun <T : Any> Flow<T>.FlowTransformCollector2(
    initialValue: T,
    flowCollector: suspend (T, T) -> T,
    collector: FlowCollector<T>
) {
    var value = initialValue
    // initialValue is emitted before collection, so an empty source still yields one value.
    collector.emit(value)
    // Each emission is the running fold; with initial 0 and addition, source 1, 2 emits 0, 1, 3.
    collect { holderValue ->
        value = flowCollector(value, holderValue)
        collector.emit(value)
    }
}
