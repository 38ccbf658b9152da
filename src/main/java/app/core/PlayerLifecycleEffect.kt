package app.core

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The ad player in the screen's lifecycle: buffering shows the loading overlay; once ready the duration (ms) is
 * set, the ad is ready, and while it plays its position (the time left) is read twice a second; the player pauses
 * with the screen and plays again when it resumes, and is released when the screen leaves.
 */
class PlayerLifecycleEffect(
    private val player: ExoPlayer?,
    private val lifecycleOwner: LifecycleOwner,
    private val position: MutableValue,
    private val loading: ValueState,
    private val duration: MutableValue,
    private val ready: MutableValue,
    @JvmField val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val player = player
        val handler = Handler(Looper.getMainLooper())
        val poll = object : Runnable {
            override fun run() {
                if (player != null && player.duration > 0) {
                    position.value = (player.duration - player.currentPosition).coerceAtLeast(0).toInt()
                }
                handler.postDelayed(this, 500)
            }
        }
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                (loading as MutableValue).value = playbackState == Player.STATE_BUFFERING
                if (playbackState == Player.STATE_READY && player != null) {
                    duration.value = player.duration.toInt()
                    ready.value = true
                }
            }
        }
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player?.pause()
                Lifecycle.Event.ON_RESUME -> player?.play()
                else -> Unit
            }
        }
        player?.addListener(listener)
        lifecycleOwner.lifecycle.addObserver(observer)
        if (player != null) handler.post(poll)
        return object : DisposableEffectResult {
            override fun dispose() {
                handler.removeCallbacks(poll)
                lifecycleOwner.lifecycle.removeObserver(observer)
                player?.removeListener(listener)
                player?.release()
            }
        }
    }
}
