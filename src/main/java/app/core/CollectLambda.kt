package app.core

suspend fun CollectLambda(block: suspend (Any?) -> Any?, value: Any?, collector: CoroutineScope2) {
    block(value)
    StateFlowFactory.cancel(collector, AbortSignal())
}
