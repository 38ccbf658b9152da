package app.core

suspend fun ValueCallback2.loadWithState(source: InputSource, processor: suspend (Any?, Any?) -> Any?) {

    // Stays true for the whole collection and is cleared only after collectIn returns.
    loading.value = true


    StateFlowFactory.collectIn(
        LoadRequest(
            flowSource = source,
            currentState = currentState,
            processorAction = processor,
            stateUpdater = this.stateUpdater,
            suspendAction = null,
        )
    )

    loading.value = false
}
