/*
 * Starts collecting the view model's episode-track flow for one podcast page and feeds every
 * emission to an EpisodeListCollector. That collector gets the same arguments, so all paging,
 * loading and auto-play state is written through the passed holders.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.SectionList
import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun loadEpisodeTracks(
    viewModel: MainViewModel,
    podcastUrl: String,
    page: Int,
    chat: Chat,
    cacheKey: String,
    autoPlay: Boolean,
    onRelatedSection: (EpisodeDetail, SectionList, List<SectionList>) -> Unit,
    onSection: (EpisodeDetail, List<SectionList>) -> Unit,
    loadingState: MutableState<Boolean>,
    episodesState: MutableState<List<EpisodeDetail>>,
    pageState: MutableState<Int>,
    totalPagesState: MutableState<Int>,
    totalCountState: MutableState<Int>,
    currentPageState: MutableState<Int>,
    sectionsState: MutableState<List<SectionList>>
) {
    // collect suspends until the flow completes or the calling coroutine is cancelled, so this
    // function returns only then.
    viewModel.getEpisodeTracks(
        podcastUrl,
        page
    ).collect(
        EpisodeListCollector(
            chat = chat,
            podcastUrl = podcastUrl,
            page = page,
            viewModel = viewModel,
            cacheKey = cacheKey,
            autoPlay = autoPlay,
            onRelatedSection = onRelatedSection,
            onSection = onSection,
            loadingState = loadingState,
            episodesState = episodesState,
            pageState = pageState,
            totalPagesState = totalPagesState,
            totalCountState = totalCountState,
            currentPageState = currentPageState,
            sectionsState = sectionsState
        )
    )
}
