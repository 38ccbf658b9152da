package app.core

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** The ad video's view: kind 0 makes a media3 PlayerView without controls, kind 1 keeps it on the ad's player. */
class PlayerViewLambda(private val player: ExoPlayer?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> PlayerView(arg as Context).apply {
            useController = false
            player = this@PlayerViewLambda.player
        }
        else -> {
            (arg as PlayerView).player = player
            Unit
        }
    }
}
