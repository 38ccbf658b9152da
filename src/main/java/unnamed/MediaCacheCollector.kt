/*
 * Collects the view model's media-cache update flow and hands every emission to an
 * EpisodeCacheCollector built with this podcast id, title, query and the five shared states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.ui.main.MainViewModel

class MediaCacheCollector(val viewModel: MainViewModel, val podcastId: String, val title: String, val query: String, val episodesState: MutableState<List<EpisodeDetail>>, val sectionsState: MutableState<Any?>, val selectedState: MutableState<Any?>, val trackState: MutableState<Any?>, val playingState: MutableState<Any?>) {
    suspend fun collect() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.getMediaCacheUpdated().collect(EpisodeCacheCollector(podcastId, viewModel, title, query, episodesState, sectionsState, selectedState, trackState, playingState))
    }
}
