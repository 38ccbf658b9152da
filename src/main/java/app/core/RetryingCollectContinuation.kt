package app.core

// Fetches from the API and emits the result to the collector.
internal suspend fun PodcastPauseTimeRepository.retryingCollect(
    key: String,
    bitrate: Int,
    collector: FlowCollector2,
) {
    // If fetch throws, the error reaches the caller and nothing is emitted.
    val result = apiMusicImpl.api.fetch(key, bitrate)
    collector.invoke(result)
}
