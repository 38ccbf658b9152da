/*
 * Emits Loading, then relays each page result from the music repository; an exception thrown
 * upstream is emitted as Error instead of propagating.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal suspend fun MainViewModel.loadMusicPage(page: Int, url: String, flowCollector: FlowCollector<Resource<BasePageResponse<MusicModel>>>) {
    flowCollector.emit(Resource.Loading)
    musicRepository.getMusicList(url, page)
        .catch { error -> flowCollector.emit(Resource.Error(error)) }
        .collect { flowCollector.emit(it) }
}
