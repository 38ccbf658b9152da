/*
 * Collects the chat fragment's player event flow and passes each event, along with the fragment,
 * to PlayerStateHandler.handleState.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

internal suspend fun playerStateCollector(fragment: ChatFragment) {
    val eventFlow = fragment.playerViewModel.eventFlow
    FlowUtils.collectWithTransform(eventFlow) { event ->
        PlayerStateHandler.handleState(fragment, event)
    }
}
