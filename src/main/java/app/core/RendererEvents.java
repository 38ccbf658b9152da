package app.core;

import android.os.Handler;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** media3's video renderer event dispatcher under R8's names: the handler events are posted on and their listener. */
public final class RendererEvents {
    public final Handler handler;
    public final VideoRendererEventListener listener;

    public RendererEvents(Handler handler, VideoRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
