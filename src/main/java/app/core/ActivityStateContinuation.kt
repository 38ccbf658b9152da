package app.core

// Sends the idle event through the client's event flow.
internal suspend fun SseClient.emitIdle() {
    // Suspends until the event flow accepts the idle event.
    eventFlow.send(ContactIdle)
}
