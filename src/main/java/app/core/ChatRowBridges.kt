package app.core

import android.content.Context
import android.view.View
import android.widget.Toast
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatVoiceItem
import com.ixnevia.zigap.model.chat.Music
import com.ixnevia.zigap.model.chat.SessionFile
import com.ixnevia.zigap.model.share.ShareModel
import java.util.Locale

// The chat rows' cases of R8-merged grab-bags whose other cases need screens of other parts
// (ClickDispatcher stays left out), as functions
// of the same name; the rows call these.

/**
 * ClickDispatcher's chat cases: 2 a search result of the drawer is tapped, 4 a share option is picked, 6 an
 * answer's voice plays or stops, 8 the same for an effect row (only its parts numbered 1, 2, 3, ...
 * in a row), 9 a muted video row is bound again.
 */
fun ClickDispatcher(arg: Any, kind: Int, target: Any) = View.OnClickListener {
    when (kind) {
        2 -> (arg as SearchHistoryAdapter).clickListener.invoke(target as com.ixnevia.zigap.model.search.ChatSearchResponse)
        4 -> (arg as MultiTypeAdapter).listener?.invoke(target as ShareModel)
        6 -> (arg as ChatMessageViewHolder2).let {
            toggleChatVoice(it.adapter, it.playerViewModel, it.context, it.bindingAdapterPosition, target as Chat, false)
        }
        8 -> (arg as ChatVoiceViewHolder).let {
            toggleChatVoice(it.baseAdapter, it.playerViewModel, it.context, it.bindingAdapterPosition, target as Chat, true)
        }
        9 -> {
            val holder = arg as VoiceChatViewHolder
            if (holder.baseAdapter.muted) VoicePlaybackAdapter.bindHolder(target as BaseViewHolder, holder.currentChat!!)
        }
    }
}

/**
 * A row's voice button: a voice that plays stops, and the music or AOD player it paused plays again;
 * otherwise they pause and the chat's voice parts play in their order (all of them need a link), or
 * its one voice.
 */
private fun toggleChatVoice(
    adapter: VoicePlaybackAdapter, player: MusicPlayerViewModel, context: Context,
    position: Int, chat: Chat, firstRunOnly: Boolean
) {
    if (VoicePlayer.playing) {
        VoicePlayer.release()
        adapter.stopPlayback()
        adapter.notifyItemChanged(adapter.playingPosition)
        if (adapter.pendingDownload) player.maybeShowAd()
        if (adapter.pendingExport) PlayerHolder.resumePlayback()
        adapter.pendingDownload = false
        adapter.pendingExport = false
        return
    }
    if (player.loadingState.value) {
        player.pause()
        adapter.pendingDownload = true
    }
    if (PlayerHolder.isPlaying()) {
        PlayerHolder.pausePlayback()
        adapter.pendingExport = true
    }
    val voices = chat.voices
    if (!voices.isNullOrEmpty()) {
        if (voices.any { it.link.isNullOrEmpty() }) {
            Toast.makeText(context, "برخی از فایل‌های صوتی در دسترس نیستند", Toast.LENGTH_SHORT).show()
            return
        }
        val sorted = voices.sortedBy { it.order }
        if (!firstRunOnly) {
            adapter.playVoiceList(position, ArrayList(sorted))
        } else if (sorted.first().order == 1) {
            val run = ArrayList<ChatVoiceItem>()
            for (item in sorted) if (item.order == run.size + 1) run += item else break
            adapter.playVoiceList(position, run)
        }
        return
    }
    val voice = chat.voice
    if (voice.isNullOrEmpty()) return
    val busy = VoicePlayer.playing || (!firstRunOnly && player.loadingState.value)
    if (!busy) {
        adapter.playVoice(position, voice)
    } else {
        VoicePlayer.release()
        if (!firstRunOnly) player.pause()
        adapter.notifyItemChanged(adapter.playingPosition)
    }
}
