package app.core

// Sends the idle event through the client's event flow.
internal suspend fun SseClient.emitIdle() {
    // Suspends until the event flow accepts the idle event.
    eventFlow.emit(ContactIdle)
}

/** The history stream's "[NOT FOUND]": the client's flow goes back to idle. */
class ActivityStateContinuation(private val client: SseClient, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = client.emitIdle()
}
