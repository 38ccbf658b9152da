/*
 * While the player is playing, polls it every 100 ms: pauses once for a podcast ad at its
 * placement percentage, tracks the start of the current section, and publishes the position.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun playbackTickJob(viewModel: MusicPlayerViewModel) {
        while (viewModel._playing.value) {
            val pos = viewModel.player.currentPosition
            // A negative duration becomes 0, which skips the ad check and avoids dividing by zero.
            val dur = viewModel.player.duration.takeIf { it >= 0 } ?: 0L
            val state = viewModel.uiState.value
            val track = state?.track
            val adInfo = viewModel.adInfo.value
            if (track != null && adInfo != null && track.mediaType == "PODCAST" && dur > 0) {
                // For example 45000 ms of 90000 gives 50; the ad fires only if some tick lands on
                // exactly placementPercentage.
                val percentage = (pos * 100 / dur).toInt()
                if (percentage == adInfo.placementPercentage && !viewModel.adPlayed) {
                    // Set before pausing so later ticks cannot show the ad again.
                    viewModel.adPlayed = true
                    viewModel.pause()
                    AnalyticsHolder.firebaseAnalytics?.logEvent("Ads_Podcast_Play", null)
                    viewModel._showAd.value = true
                }

            }
            val posSec = pos / 1000.0
            if (viewModel.sectionList.value.isNotEmpty()) {
                // Picks the latest section starting at or before the position, e.g. starts 0, 30,
                // 60 at 45 s give 30.
                val section = viewModel.sectionList.value.filter {
                    it.start <= posSec
                }
                    .maxByOrNull { it.start }
                if (section != null && viewModel.pauseTime.value != section.start.toDouble()) {
                    viewModel._pauseTime.value = section.start.toDouble()
                }
            }

            viewModel._lastSeekPosition.value = pos
            viewModel._lastSavedPosition.value = pos
            viewModel._positionMs.value = pos
            delay(100)
        }
}
