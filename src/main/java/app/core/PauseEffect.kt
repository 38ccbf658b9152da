package app.core

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

/** The ad player follows its pause toggle: paused while the toggle is on, playing otherwise. */
class PauseEffect(private val player: ExoPlayer, private val paused: MutableValue, completion: Any?) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        if (paused.value as Boolean) player.pause() else player.play()
    }
}
