package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The catch operator (TransformedFlow) under R8's name; f is its collect. */
class Jb0(upstream: Flow<*>, action: Any?, kind: Int) : TransformedFlow(upstream, action, kind) {
    suspend fun f(collector: FlowCollector<Any?>) = collect(collector)
}
