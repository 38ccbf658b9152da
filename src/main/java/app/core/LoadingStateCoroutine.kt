package app.core

suspend fun ValueCallback2.loadWithState(source: InputSource, processor: suspend (Any?, Any?) -> Any?) {

    // Stays true for the whole collection and is cleared once collectIn returns or fails.
    loading.value = true
    try {


    StateFlowFactory.collectIn(
        LoadRequest(
            flowSource = source,
            currentState = currentState,
            processorAction = processor,
            stateUpdater = this.stateUpdater,
            suspendAction = null,
        )
    )
    } finally {
    loading.value = false
    }
}
