package app.core

suspend fun MusicPlayerViewModel.PlayableUrlReporter() {
    // The failure is reported as a navigation message instead of being thrown.
    navigationEvents.send("Could not find playable URL.")
}
