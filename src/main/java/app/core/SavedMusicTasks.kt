package app.core

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/*
 * SavedMusicViewModel's coroutines: each publishes Loading on its state, runs the repository's call
 * on the io dispatcher and hands the answer to SavedMusicCollector (kind 0 add, 1 delete, 2 saved
 * episodes, 3 saved musics); a failure is published as an ErrorState.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun SavedMusicViewModel.runCall(state: Any?, kind: Int, call: suspend () -> Any?) {
    val flow = state as MutableStateFlow<Any?>
    flow.value = Loading
    val answer = try {
        withContext(Dispatchers.IO) { call() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        flow.value = ErrorState(e)
        return
    }
    SavedMusicCollector(this, kind).emit(answer)
}

/** Loads the saved musics. */
class SavedMusicLoader(private val viewModel: SavedMusicViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.runCall(viewModel._getSavedMusicState, 3) { viewModel.savedMusicRepository.getSavedMusic() }
}

/** Loads the saved episodes (SavedMusicLoadCoroutine). */
class SavedEpisodesLoader(private val viewModel: SavedMusicViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SavedMusicLoadCoroutine(viewModel).invoke(scope)
}

/** Saves a music (or an episode) on the server. */
class AddFavoriteCoroutine(
    private val id: Int,
    completion: Continuation<*>?,
    private val viewModel: SavedMusicViewModel,
    private val isEpisode: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.runCall(viewModel._addFavoriteState, 0) { viewModel.savedMusicRepository.addFavorite(id, isEpisode) }
}

/** Removes a saved music (toggleFavoriteMusic) or episode on the server, then from the local list. */
class DeleteFavoriteCoroutine(
    private val id: Int,
    completion: Continuation<*>?,
    private val viewModel: SavedMusicViewModel,
    private val isEpisode: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isEpisode) viewModel.runCall(viewModel._deleteFavoriteMusic, 1) { viewModel.savedMusicRepository.removeFavorite(id, true) }
        else toggleFavoriteMusic(viewModel, false, id)
        // A removal the server refused (an ErrorState) keeps the item in the local list.
        if ((viewModel._deleteFavoriteMusic as MutableStateFlow<*>).value !is ErrorState) {
            if (isEpisode) viewModel.removeEpisodeFromLocalList(id) else viewModel.removeMusicFromLocalList(id)
        }
    }
}

/** Tells the other screens that a media's saved mark changed. */
class BookmarkUpdatePoster(
    private val mediaId: Int,
    completion: Continuation<*>?,
    private val viewModel: SavedMusicViewModel,
    private val isDisplayedPost: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.savedMusicRepository.postBookmarkUpdate(mediaId, isDisplayedPost)
}
