package app.core

/** R8's name of a flow collector as the code calls it: `a` takes each value (FlowCollector.emit). */
interface rb0 : kotlinx.coroutines.flow.FlowCollector<Any?> {
    suspend fun a(value: Any?)

    override suspend fun emit(value: Any?) = a(value)
}
