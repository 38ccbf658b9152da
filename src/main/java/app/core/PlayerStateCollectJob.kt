/*
 * Collects the playback event flow into a PlaybackCallback2 for the view model, suspending until
 * the flow ends.
 */
package app.core

suspend fun playerStateCollectJob(playerViewModel: MusicPlayerViewModel) {
    val callback = PlaybackCallback2(playerViewModel, 1)
    playerViewModel.playbackEventFlow.collect(callback)
}
