/*
 * Collects the chat view model's isAsrFinished flow, handing each value to ChatEventHandler2 built
 * with the fragment and 13.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

suspend fun chatAsrFinishedCollector(fragment: ChatFragment) {
    fragment.viewModel.isAsrFinished()
        .collect(ChatEventHandler2(fragment, 13))
}
