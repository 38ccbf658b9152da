package app.core

import androidx.media3.exoplayer.video.VideoRendererEventListener

/** R8's runnable of many kinds; kind 17 tells the holder's renderer listener (its secondary) the video size. */
class xR0(private val owner: DispatchHolder, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() = (owner.secondary as VideoRendererEventListener).onVideoSizeChanged(value as o42)
}
