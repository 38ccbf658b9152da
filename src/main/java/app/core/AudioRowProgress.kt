package app.core

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.music.Audio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * An audio row's progress (the music row, the media row's audio): while the music player holds the
 * row's chat (PlayerHolder.currentTitle is its id), the play icon shows pause as it plays, and the
 * seek bar (in milliseconds) and the times follow the player twice a second; the row's audio state
 * and pause-icon flag keep what shows.
 */
suspend fun followPlayer(
    chat: Chat, isPauseIconShow: BoolRef, audioRef: GenderHolder,
    playPause: ImageView, seekBar: SeekBar, position: TextView, duration: TextView
) = withContext(Dispatchers.Main) {
    while (isActive) {
        val player = PlayerHolder.getPlayer()
        val mine = chat.id != null && PlayerHolder.currentTitle == chat.id
        val playing = mine && player.isPlaying
        isPauseIconShow.value = playing
        playPause.setImageResource(if (playing) R.drawable.ic_mute_pause else R.drawable.round_play_arrow_24)
        if (mine && player.duration > 0) {
            seekBar.max = player.duration.toInt()
            seekBar.progress = player.currentPosition.toInt()
            duration.text = PlayerHolder.formatTime((player.duration / 1000).toInt())
            position.text = PlayerHolder.formatTime((player.currentPosition / 1000).toInt())
            (audioRef.value as? Audio)?.apply {
                seekBarMax = seekBar.max
                seekBarProgress = seekBar.progress
                this.duration = duration.text.toString()
                currentPosition = position.text.toString()
            }
        }
        delay(500)
    }
}

/** The music row's progress job, which its bind starts under ChatCoroutine's name. */
class MusicRowProgress(
    private val holder: MusicChatViewHolder, private val isPauseIconShow: BoolRef,
    private val audioRef: GenderHolder, private val chat: Chat
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val views = holder.views
        followPlayer(chat, isPauseIconShow, audioRef, views.playPause, views.seekBar, views.currentPosition, views.totalDuration)
    }
}

/** The media row's audio progress job (its PromoteAod bind starts it): the player's progress, and the audio bus's states (the function of this name). */
class ChatPersistenceJob(
    completion: Continuation<*>?, private val holder: ChatItemViewHolder, private val started: BoolRef,
    private val audioRef: GenderHolder, private val chat: Chat
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = holder.binding
        scope.launch(Dispatchers.Main) { holder.ChatPersistenceJob(started, audioRef, chat) }
        followPlayer(chat, started, audioRef, binding.playPauseMusic, binding.seekBar, binding.currentPosition, binding.totalDuration)
    }
}
