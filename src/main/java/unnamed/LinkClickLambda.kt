package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer

/** The ad's "see more": pauses its player and opens the ad's link in the browser. */
class LinkClickLambda(
    private val player: ExoPlayer?,
    private val linkUrl: String?,
    private val context: Context,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        player?.pause()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
