/*
 * Sets the saved-music state to Loading, then collects the repository's flow, wrapped with
 * SavedMusicErrorHandler, and publishes each emitted value as Success.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel

private suspend fun SavedMusicLoadContinuation(
    viewModel: SavedMusicViewModel
) {
    viewModel._getSavedMusicState.value = Loading
    val repository = viewModel.savedMusicRepository
    CatchingFlow(
        BlockFlow(2, SavedMusicFlowBlock(repository, null)).applyContext(IY.b),
        SavedMusicErrorHandler(viewModel, null, 1),
        0
    ).collect { data ->
        viewModel._getSavedMusicState.value = Success(data = data)
    }
}
