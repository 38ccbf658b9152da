package app.core

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A music answer's track list: when the chat's media cache is updated under this list's key (the
 * chat's id), the cached tracks fill the screen's states, then their totals and page, and the loaded
 * flag last (as unnamed.EpisodeCacheCollector does for a podcast's episodes).
 */
class MediaCacheCollector(
    private val cacheKey: String,
    private val viewModel: MainViewModel,
    private val tracksState: MutableState<Any?>,
    private val totalItemsState: MutableState<Any?>,
    private val totalPagesState: MutableState<Any?>,
    private val currentPageState: MutableState<Any?>,
    private val loadedFlag: MutableState<Any?>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value != cacheKey) return
        val cached = viewModel.getTrackStateCache()[cacheKey] ?: return
        if (cached.allFetchedTracks.isEmpty()) return
        tracksState.value = cached.allFetchedTracks
        totalItemsState.value = cached.totalServerItems
        totalPagesState.value = cached.totalServerPages
        currentPageState.value = cached.currentServerPage
        loadedFlag.value = 1
    }
}
