package app.core;

import android.media.metrics.LogSessionId;

/**
 * media3's PlayerId log session id (API 31 and up): the platform's LogSessionId a player reports under.
 */
public final class SessionIdWrapper {
    public static final SessionIdWrapper DEFAULT = new SessionIdWrapper(LogSessionId.LOG_SESSION_ID_NONE);
    public final LogSessionId logSessionId;

    public SessionIdWrapper(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
