/*
 * Turns each loading, success or error state for one podcast page into updates of the shared
 * Compose state holders. Every emission first sets the loading flag. A success counts only while
 * the chat still points at the requested podcast URL. It then merges the episodes, records the
 * paging counters and saves a cache snapshot in the view model under cacheKey. It may also start
 * auto-play of the first episode through one of the two callbacks. Errors are passed to r.c with a
 * screen tag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.core.AppPreferences
import app.core.ErrorState
import app.core.Loading
import app.core.SuccessState
import app.core.UiState
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.podcast.Episode
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.EpisodeListCacheState
import com.ixnevia.zigap.model.podcast.SectionList
import com.ixnevia.zigap.ui.main.MainViewModel
import io.sentry.android.core.r
import kotlinx.coroutines.flow.FlowCollector

class EpisodeListCollector(
    private val chat: Chat,
    private val podcastUrl: String,
    private val page: Int,
    private val viewModel: MainViewModel,
    private val cacheKey: String,
    private val autoPlay: Boolean,
    private val onRelatedSection: (EpisodeDetail, SectionList, List<SectionList>) -> Unit,
    private val onSection: (EpisodeDetail, List<SectionList>) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val episodesState: MutableState<List<EpisodeDetail>>,
    private val pageState: MutableState<Int>,
    private val totalPagesState: MutableState<Int>,
    private val totalCountState: MutableState<Int>,
    private val currentPageState: MutableState<Int>,
    private val sectionsState: MutableState<List<SectionList>>
) : FlowCollector<UiState<Episode>> {

    override suspend fun emit(value: UiState<Episode>) {
        // This runs before the branch, so a success or an error also clears the flag, not only a
        // later Loading.
        loadingState.value = value is Loading

        when (value) {
            is SuccessState -> {
                // The first non-null URL wins: podcastInfo, then podcast, then favoritePodcastUrl.
                val currentPodcastUrl = chat.podcastInfo?.url
                    ?: chat.podcast?.url
                    ?: chat.favoritePodcastUrl

                // A response for any other URL changes nothing but the loading flag.
                if (currentPodcastUrl == podcastUrl) {
                    val episode = value.value as? Episode
                    val data = episode?.data
                    // An empty or null page returns before any state, cache, auto-play or page
                    // counter change.
                    if (data.isNullOrEmpty()) return

                    // Later pages are added after the episodes already loaded, without duplicate ids
                    val list = if (page <= 1) data
                    else (episodesState.value + data).distinctBy { it.id }
                    // distinctBy keeps the first occurrence, so a loaded episode keeps its place.
                    episodesState.value = list
                    pageState.value = page
                    totalPagesState.value = episode?.totalPages ?: 1
                    totalCountState.value = episode?.totalCount ?: 0

                    // Later pages instead advance this counter at the end of the branch, after any
                    // auto-play callback.
                    if (page <= 1) currentPageState.value = 1

                    // The snapshot reuses the values just written above, so the cache matches what
                    // the UI shows.
                    viewModel.getEpisodeDetailStateCache()[cacheKey] = EpisodeListCacheState(
                        list,
                        pageState.value,
                        totalPagesState.value,
                        totalCountState.value,
                        podcastUrl
                    )

                    // Auto-play needs both the stored preference and this request's autoPlay
                    // argument, and it marks the chat before either callback runs.
                    if (AppPreferences.getCheckAutoPlayEnabled() == true && autoPlay) {
                        chat.hasAutoPlayed = true
                        val firstEpisode = data.first()
                        val relatedSection = firstEpisode.sections?.find { it.isRelated }
                        if (relatedSection != null) {
                            val lastSection = firstEpisode.sections?.lastOrNull()
                            // A related section starting where the last section starts gets its end reset
                            val sectionToUse = if (lastSection != null && relatedSection.start == lastSection.start && relatedSection.start > 0) {
                                relatedSection.copy(end = 0f)
                            } else {
                                relatedSection
                            }
                            // sectionsState is only read here; this collector never writes it.
                            onRelatedSection(firstEpisode, sectionToUse, sectionsState.value)
                        } else {
                            onSection(firstEpisode, sectionsState.value)
                        }
                    }
                    // Each successful later page adds one, e.g. 2 to 3, whatever the page number
                    // was.
                    if (page > 1) currentPageState.value++
                }
            }

            is ErrorState -> {
                r.c(
                    "DetailPodcastScreen",
                    "Error: ${value.error.message}"
                )
            }

            else -> {}
        }
    }
}
