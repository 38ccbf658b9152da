/*
 * Dispatches an SseTaskRunnable, built from the request and 3, onto the holder's channel.
 */
package app.core

internal suspend fun stateFlushCollector(store: ChannelHolder, req: StreamRequest) {
    store.channel.dispatch(SseTaskRunnable(req, 3))
}
