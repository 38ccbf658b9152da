/*
 * Passes each playback-ready state from the chat fragment's view model to a PlaybackReadyAction
 * through collectLatestSafe.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

class PlaybackReadyCollector(private val fragment: ChatFragment) {

    suspend fun collect() {
        val flow = fragment.viewModel.getPlaybackReadyState()
        flow.collectLatestSafe(PlaybackReadyAction(fragment, null))
    }
}
