package app.core

/** kotlinx.coroutines' FlowCollector, under the name the repositories' request functions take it by. */
typealias ResultCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
