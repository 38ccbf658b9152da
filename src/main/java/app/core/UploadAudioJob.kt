/*
 * Builds an Audio snapshot of the player's playing flag, its formatted position and its position
 * in seconds, plus the given duration. It then suspends while the audio state holder is updated
 * with that snapshot.
 */
package app.core

import com.ixnevia.zigap.model.music.Audio
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class UploadAudioJob(val duration: Int) {

    suspend fun invoke() {
        val isPlaying = PlayerHolder.isPlaying()
        val time = PlayerHolder.formatTime(PlayerHolder.getPositionSeconds())
        val position = PlayerHolder.getPositionSeconds()
        val audio = Audio(null, null, isPlaying, null, null, time, null, position, null, duration)
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> { AudioStateHolder.updateAudio(audio, Continuation2.of(it) as Continuation2<UnitValue>) }
    }
}
