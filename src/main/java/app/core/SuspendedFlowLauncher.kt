package app.core

suspend fun LoadingHolder.SuspendedFlowLauncher(
    stateFlowOwner: FlowOwner,
    onLoadState: suspend LoadingHolder.() -> Unit
) {
    // onLoadState runs with this holder as receiver, inside mutex.runLocked.
    mutex.runLocked(stateFlowOwner, scope) {
        this@SuspendedFlowLauncher.onLoadState()
    }
}
