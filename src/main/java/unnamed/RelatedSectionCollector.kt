/*
 * Routes every episode id from the player's toastEventFlow to a RelatedSectionSelector that may
 * auto-play that episode's related section; collect suspends until the flow ends.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.core.MusicPlayerViewModel
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.SectionList

class RelatedSectionCollector(val viewModel: MusicPlayerViewModel, val enabled: Boolean, val onSelected: (EpisodeDetail, SectionList, List<EpisodeDetail>) -> Unit, val episodesState: MutableState<List<EpisodeDetail>>) {
    suspend fun collect() {
        viewModel.toastEventFlow.collect(RelatedSectionSelector(enabled, onSelected, episodesState))
    }
}
