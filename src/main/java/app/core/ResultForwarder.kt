package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the value for the given key and type and emits it to the collector.
 */
suspend fun ResultForwarder(
    repository: PodcastPauseTimeRepository,
    refreshKey: String,
    attemptCount: Int,
    pendingValue: FlowCollector<Any?>
) {
    // An exception from fetch propagates to the caller, and nothing is emitted.
    val value = repository.apiMusicImpl.musicService.fetch(refreshKey, attemptCount)
    pendingValue.emit(value)
}
