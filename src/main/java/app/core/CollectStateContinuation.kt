package app.core

private suspend fun CollectStateContinuation(
    state: GenderHolder,
    owner: PlayerController,
    collector: DrawLambda
) {
    // Forwards update events until a finishing or stopping event arrives
    while (true) {
        val current = state.value
        // Checked before receiving, so an end event already stored stops the loop at once.
        if (current is FinishedEvent || current is StoppedEvent) return
        // Other kinds are skipped.
        val update = current as? UpdateEvent
        if (update != null) collector.invoke(update)
        state.value = owner.availableMarketsList?.receive() as ChannelEvent?
    }
}
