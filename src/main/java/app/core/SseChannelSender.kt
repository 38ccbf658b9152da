package app.core

/**
 * Collects the holder's shared flow with a runner for the given request.
 */
suspend fun SseChannelSender(channel: ChannelHolder, sourceTask: StreamRequest) {
    with(channel) {
        // Suspends for as long as the flow emits; one runner handles every value.
        this.channel.collect(SseTaskRunnable(sourceTask))
    }
}
