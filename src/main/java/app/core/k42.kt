package app.core

import androidx.media3.exoplayer.video.VideoRendererEventListener

/** R8's runnable of many kinds; kind 1 tells the holder's renderer listener (its secondary) the renderer is disabled. */
class k42(private val owner: DispatchHolder, private val counters: fS, private val kind: Int) : Runnable {
    override fun run() = (owner.secondary as VideoRendererEventListener).onVideoDisabled(counters)
}
