package app.core

import com.ixnevia.zigap.model.music.MusicApiResponse
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.player.AlbumData
import com.ixnevia.zigap.model.music.TrackListCacheState
import com.ixnevia.zigap.model.podcast.Episode
import com.ixnevia.zigap.model.podcast.EpisodeListCacheState
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/*
 * MainViewModel's media calls: each block emits one page of a chat answer's list (tracks of a
 * search, an album or a playlist, a podcast's episodes, a summary's spoken tracks) from the music
 * repository; the tasks fill the chat caches that the music and podcast rows read.
 */

/** A page of tracks at a chat answer's url, as the track list's collector (ListCacheLoader, kind 2) reads it. */
class FetchTracksBlock(private val page: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val url: String) :
    suspend (FlowCollector<UiState<MusicApiResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState<MusicApiResponse>>) =
        collector.emitPage { viewModel.musicRepository.getTracks(url, page) }
}

/**
 * A page of the albums of an answer's list of albums, as the album list's collector (ListCacheLoader,
 * kind 1) reads it: loading, then the page, or the error.
 */
class FetchAlbumBlock(private val page: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val url: String) :
    suspend (FlowCollector<UiState<AlbumData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState<AlbumData>>) =
        collector.emitPage { viewModel.musicRepository.getAlbums(url, page) }
}

/** Loading, then the page that fetch gives, or its error. */
private suspend fun <T> FlowCollector<UiState<T>>.emitPage(fetch: suspend () -> T) {
    emit(Loading)
    val page = try {
        fetch()
    } catch (e: Exception) {
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        emit(ErrorState(e))
        return
    }
    emit(SuccessState(page))
}

/** A page of a playlist's tracks. */
class FetchPlaylistBlock(private val page: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val url: String) :
    suspend (FlowCollector<List<MusicTrack>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<MusicTrack>?>) =
        collector.emit(viewModel.musicRepository.getTracks(url, page).data)
}

/** A page of a podcast list (getPodcastTracks): loading, then the page, or the error (loadPodcastTracks). */
class FetchPodcastTracksBlock(private val page: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val url: String) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadPodcastTracks(viewModel, url, page)
}

/** The podcast list's page at url (loadPodcastTracks). */
suspend fun FlowCollector<Any?>.emitPodcastTracks(repository: MusicRepository, url: String, page: Int) =
    emit(repository.getPodcasts(url, page))

/** Hands a podcast list's page on to collector as a success (loadPodcastTracks). */
suspend fun MainViewModel.onPodcastTracks(collector: FlowCollector<Any?>, page: Any?) = collector.emit(SuccessState(page))

/** A page of the episodes an answer lists, as its collector (EpisodeListCollector) reads it. */
class FetchEpisodeTracksBlock(private val page: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val url: String) :
    suspend (FlowCollector<UiState<Episode>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState<Episode>>) =
        collector.emitPage { viewModel.musicRepository.getEpisodes(url, page) }
}

/** The spoken tracks of a chat's episode summary. */
class FetchSummaryTtsBlock(private val chatId: Int, completion: Continuation<*>?, private val viewModel: MainViewModel) :
    suspend (FlowCollector<List<MusicTrack>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<MusicTrack>?>) =
        collector.emit(viewModel.musicRepository.getSummaryTts(chatId).data)
}

/** The first page of a chat's tracks, cached under the chat and added to all chats' tracks. */
class FetchMusicForChatTask(private val viewModel: MainViewModel, private val url: String, private val chatId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = try {
            viewModel.musicRepository.getTracks(url, 1)
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            return
        }
        val tracks = answer.data.orEmpty()
        viewModel.getTrackStateCache()[chatId] = TrackListCacheState(tracks, answer.pageNumber, answer.totalPages, answer.totalCount)
        val all = viewModel.musicRepository._allTracksFromAllChats
        all.value = all.value + tracks.filter { track -> all.value.none { it.id == track.id } }
        MediaCacheUpdateLambda(viewModel, chatId)
    }
}

/** The first page of a podcast's episodes, cached under the chat and url. */
class FetchPodcastForChatTask(
    private val viewModel: MainViewModel,
    private val url: String,
    private val cacheKey: String,
    private val chatId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = try {
            viewModel.musicRepository.getEpisodes(url, 1)
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            return
        }
        val episodes = answer.data.orEmpty()
        viewModel.getEpisodeDetailStateCache()[cacheKey] =
            EpisodeListCacheState(episodes, answer.pageNumber, answer.totalPages, answer.totalCount, url)
        val all = viewModel.musicRepository._allPodcastsFromAllChats
        all.value = all.value + episodes.filter { episode -> all.value.none { it.id == episode.id } }
        MediaCacheUpdateLambda(viewModel, chatId)
    }
}

/** Tells the chat's rows to read the cached episodes again. */
class EmitCachedPodcastTask(private val viewModel: MainViewModel, private val chatId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MediaCacheUpdateLambda(viewModel, chatId)
}
