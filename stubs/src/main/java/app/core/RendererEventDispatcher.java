// Stand-in for media3's audio renderer event dispatcher as RunnableTask 5 reads it (the served
// AudioRendererEventListener.EventDispatcher keeps both fields private): the handler that events are
// posted to and the listener they are delivered to.
package app.core;

import android.os.Handler;

public final class RendererEventDispatcher {
    public final Handler handler;
    public final Object listener;

    public RendererEventDispatcher(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
