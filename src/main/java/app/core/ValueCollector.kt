package app.core

/** The collector a flow block emits into with an explicit continuation: FlowCollector2's emit(value, Continuation2). */
typealias ValueCollector = FlowCollector2
