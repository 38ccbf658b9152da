// Stand-in for media3 session's legacy controller (its MediaControllerImplLegacy is package-private):
// the context and callback with which it connects to a session token, the controller it makes
// (RunnableTask 26) and the owning controller's application handler.
package app.core;

import android.content.Context;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;

public final class MediaConnection {
    public final Context context;
    public final MediaControllerCompat.Callback controllerCallback;
    public final Browser browser;
    public MediaControllerCompat controller;

    public MediaConnection(Context context, MediaControllerCompat.Callback controllerCallback, Handler callbackHandler) {
        this.context = context;
        this.controllerCallback = controllerCallback;
        this.browser = new Browser(callbackHandler);
    }

    public static final class Browser {
        public final Handler callbackHandler;

        public Browser(Handler callbackHandler) {
            this.callbackHandler = callbackHandler;
        }
    }
}
