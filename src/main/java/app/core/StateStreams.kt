@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * kotlinx.coroutines' Flow under this name, collected into the app's FlowCollector2 too. Each collect
 * hands on to the other, so a flow overrides one.
 */
interface Flow2 : Flow<Any?> {
    suspend fun collect(collector: FlowCollector2) {
        collect(collector as FlowCollector<Any?>)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collect(collector as? FlowCollector2 ?: object : FlowCollector2 {
            override suspend fun emit(value: Any?) = collector.emit(value)
        })
    }
}

/** kotlinx.coroutines' StateFlow, read only, under this name. */
interface StateStream : StateFlow<Any?>

/** A state that is read as a StateStream (StateHolder's first half). */
interface ValueStream : StateStream

/** A state that is also written (StateHolder's second half). */
interface LoggerProvider2 : MutableStateFlow<Any?>

/** A MutableStateFlow written through updateValue. */
interface MutableStateStore : MutableStateFlow<Any?> {
    fun updateValue(value: Any?) {
        this.value = value
    }
}

/** asStateFlow(): the read-only view of a MutableStateStore. */
class ReadOnlyStateStream(store: MutableStateStore) : StateStream, StateFlow<Any?> by store
