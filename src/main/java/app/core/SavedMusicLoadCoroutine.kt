/*
 * Sets the saved-episode state to Loading, then collects SavedMusicFetchBlock results from the
 * ViewModel's savedMusicRepository through BlockFlow, FlowUtils.timeoutFlow with
 * AppDispatchers.io, and SavedMusicFlowAction into SavedMusicCollector.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import kotlinx.coroutines.CoroutineScope

class SavedMusicLoadCoroutine(
    val viewModel: SavedMusicViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set before the flow is collected, so the state changes before any fetch
        // starts.
        viewModel._getSavedEpisodeState.value = NetworkOutcome.Loading
        val repository = viewModel.savedMusicRepository
        TransformedFlow(
            FlowUtils.timeoutFlow(
                BlockFlow(2, SavedMusicFetchBlock(repository)),
                AppDispatchers.io
            ),
            SavedMusicFlowAction(viewModel, 0),
            0
        ).collect(SavedMusicCollector(viewModel, 2))
    }
}
