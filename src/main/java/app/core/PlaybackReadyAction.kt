package app.core

import com.ixnevia.zigap.model.music.PlaybackInfo
import com.ixnevia.zigap.ui.main.chat.ChatFragment

/**
 * Hands each PlaybackInfo made ready for the chat (a picked track's download and its list) to the
 * player, which plays it within the list, and connects the chat to the media session.
 */
class PlaybackReadyAction(private val fragment: ChatFragment, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val playbackInfo = value as PlaybackInfo? ?: return Unit
        fragment.playerViewModel.onPlaybackInfo(playbackInfo)
        fragment.connectToMusicService()
        return Unit
    }
}
