/*
 * Collects the chat fragment's player view model media-ID events with collectLatest, so each new
 * PlaybackRequest cancels handling of the previous one.
 */
package app.core

import com.ixnevia.zigap.model.music.PlaybackRequest
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.ChatPlayerCollector(fragment: ChatFragment) {
    val flow = fragment.playerViewModel.mediaIdEventFlow
    flow.collectLatest(ChatTrackSelectCollector(fragment, null) as suspend (PlaybackRequest) -> Unit)
}
