package app.core

suspend fun MusicPlayerViewModel.PlayableUrlReporter() {
    // The failure is told on errorEvents instead of being thrown.
    _errorEvents.emit("Could not find playable URL.")
}
