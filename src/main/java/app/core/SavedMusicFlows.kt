package app.core

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import kotlinx.coroutines.flow.FlowCollector

/*
 * The blocks and catch actions of SavedMusicViewModel's flows (SavedMusicLoadCoroutine,
 * toggleFavoriteMusic), written from those callers.
 */

/** The state a request publishes while it runs: UiState's Loading. */
object NetworkOutcome {
    @JvmField
    val Loading: UiState<Nothing> = app.core.Loading
}

/** The saved episodes' fetch, a flow { } block: the server's answer, emitted once. */
class SavedMusicFetchBlock(private val repository: SavedMusicRepository) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?) =
        (collector as FlowCollector<Any?>).emit(repository.getSavedEpisodes())
}

/** A failed saved-list load: the error goes to the saved episodes' state (kind 0) or the saved musics'. */
class SavedMusicFlowAction(private val viewModel: SavedMusicViewModel, private val kind: Int) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(collector: Any?, error: Any?) {
        (if (kind == 0) viewModel._getSavedEpisodeState else viewModel._getSavedMusicState).value = ErrorState(error as Throwable)
    }
}

/** A failed save or removal of a music: the error goes to the add state (kind 0) or the delete state. */
class FavoriteMusicFlowAction(
    private val viewModel: SavedMusicViewModel,
    private val musicId: Int,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(collector: Any?, error: Any?) {
        (if (kind == 0) viewModel._addFavoriteState else viewModel._deleteFavoriteMusic).value = ErrorState(error as Throwable)
    }
}
