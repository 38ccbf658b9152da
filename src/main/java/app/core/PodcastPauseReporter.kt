/*
 * Records where a paused podcast stopped: it stores the position on the matching episode, emits a
 * seek request, then sends it to the music repository.
 */
package app.core

import com.ixnevia.zigap.model.podcast.PodcastPauseTimeResponse

class PodcastPauseReporter(
    private val viewModel: MusicPlayerViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.uiState.value
        val track = state?.track
        val positionMs = viewModel.player.currentPosition

        // A missing track, a non-podcast track or a position of zero or less means nothing is
        // stored, emitted or sent.
        if (track == null || track.mediaType != "PODCAST" || positionMs <= 0L) {
            return
        }

        // Milliseconds become fractional seconds; for example, 12345 ms gives 12.345f.
        val positionSec = positionMs / 1000f

        val episodes =
            viewModel.episodeDetails.value!!
                .toMutableList()
        val index =
            episodes.indexOfFirst { episode ->
                episode.id == track.id
            }
        // A track that is not in episodeDetails leaves the list unchanged, but the seek request
        // and the server call below still run.
        if (index != -1) {
            val episode = episodes[index]
            episodes[index] = episode.copy(position = positionSec)
            viewModel.episodeDetails.value = episodes
        }

        viewModel.seekRequests.emit(
            value = Pair(track.id, positionSec)
        )

        val request: PodcastPauseTimeResponse? =
            viewModel.musicRepository.sendPausedTime(
                podcastId = track.id,
                position = positionSec
            )

        // A null reply is reported as a failure through Sentry with the episode id.
        if (request != null) {
            track.id
            request.status
            request.message
        } else {
            io.sentry.android.core.r.c(
                "PodcastPausedTime",
                "Failure: The request to send paused time for episode ${track.id} failed."
            )
        }
    }
}
