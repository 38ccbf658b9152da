/*
 * Asks the saved-music page loader for the given page, passing forceRefresh through in the
 * request.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel

private suspend fun SavedMusicViewModel.loadSavedMusicPage(page: Int, forceRefresh: Boolean) {
    savedMusicRepository.pageLoader.load(
        SavedMusicRequest(page, forceRefresh)
    )
}
