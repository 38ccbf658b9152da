/*
 * Streams a podcast's tracks to the collector. Loading is emitted first, then each result, fetched
 * from the repository on the IO dispatcher, is handed to the view model, which emits it.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// دریافت لیست قسمت های یک پادکست (Podcast Episodes)
suspend fun FlowCollector<Any?>.loadPodcastTracks(
    viewModel: MainViewModel,
    url: String,
    limit: Int
) {
    emit(Loading)
    try {
        val repository = viewModel.musicRepository
        // Errors inside the flow become ErrorState. Exceptions outside it are logged and also
        // emitted as ErrorState.
        flow<Any?> { emitPodcastTracks(repository, url, limit) }
            .flowOn(Dispatchers.IO)
            .catch { error -> this@loadPodcastTracks.emit(ErrorState(error)) }
            .collect { result -> viewModel.onPodcastTracks(this@loadPodcastTracks, result) }
    } catch (e: Exception) {
        SentryLogcatAdapter.d("PodcastDebug", "Exception in getPodcastTracks: ${e.message}", e)
        emit(ErrorState(e))
    }
}
