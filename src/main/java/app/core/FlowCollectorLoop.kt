package app.core

/**
 * The loop FlowCollectCoroutine3 runs for each session value (collectLatest). No file shows its
 * body: worked out from its names alone, it hands each value on to the process-wide event stream
 * that AppGlobals holds (eventChannel).
 */
class FlowCollectorLoop(private val globals: AppGlobals) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        AppGlobals.eventChannel.emit(value)
    }
}
