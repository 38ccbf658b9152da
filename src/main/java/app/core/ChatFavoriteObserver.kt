/*
 * Copies each emitted add-favorite state's data into the chat fragment's favorite flag.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

class ChatFavoriteObserver(
    private val fragment: ChatFragment
) {
    suspend fun observe() {
        fragment.savedMusicViewModel.addFavoriteState.collect {
            fragment.isMusicAddedToFavoriteList = it.data
        }
    }
}
