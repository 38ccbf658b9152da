/*
 * Hands each latest player state to a ChatPlayerStateTransform for this chat fragment.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.flow.collectLatest

    private suspend fun ChatFragment.collectPlayerState() {
        playerViewModel.playerState
            .collectLatest(ChatPlayerStateTransform(this@collectPlayerState))
    }
