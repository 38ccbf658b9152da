package unnamed

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.ui.main.MainViewModel

class PodcastTracksLoader(private val viewModel: MainViewModel, private val podcastId: String, private val page: Int, private val keyword: String, private val episodesState: MutableState<List<EpisodeDetail>>, private val sectionsState: MutableState<Any?>, private val selectedState: MutableState<Any?>, private val trackState: MutableState<Any?>, private val playingState: MutableState<Any?>, private val progressState: MutableState<Any?>) {
    suspend fun load() {
        // This suspends until the tracks flow completes. Every emission goes to a ListCacheLoader
        // (its podcast list kind) built with this page, this keyword and all the shared states.
        viewModel.getPodcastTracks(podcastId, page).collect(ListCacheLoader(page, viewModel, keyword, episodesState, sectionsState, selectedState, trackState, playingState, progressState, 0))
    }
}
