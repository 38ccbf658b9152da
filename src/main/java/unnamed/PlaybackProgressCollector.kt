/*
 * Feeds the player's seekRequests flow into a PlaybackProgressUpdater, so that each (episode id,
 * time) pair rewrites saved progress in the main or related episode list.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.core.MusicPlayerViewModel
import com.ixnevia.zigap.model.podcast.EpisodeDetail

class PlaybackProgressCollector(val viewModel: MusicPlayerViewModel, val episodesState: MutableState<List<EpisodeDetail>>, val relatedState: MutableState<List<EpisodeDetail>>) {
    suspend fun collect() {
        viewModel.seekRequests.collect(PlaybackProgressUpdater(episodesState, relatedState))
    }
}
