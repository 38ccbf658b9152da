/*
 * Holds a string tag and an optional log-session wrapper, and compares and hashes on tag, wrapper
 * and lock. Each constructor creates a fresh lock Object, and Object compares by identity. As a
 * result, two distinct instances are never equal, and equals is true only for the same instance.
 */
package app.core;

import android.media.metrics.LogSessionId;

import j$.util.Objects;

public final class SessionIdentity {

    public final SessionIdWrapper sessionHolder;
    public final String tag;
    public final Object lock;

    static {
        // Picks the constructor that the running SDK allows. Below 31 it uses the tag-only one,
        // whose check requires that; from 31 up it uses SessionIdWrapper.DEFAULT.
        if (BuildVersion.sdkInt < 31) {
            new SessionIdentity("");
        } else {
            new SessionIdentity(SessionIdWrapper.DEFAULT, "");
        }
    }

    /**
     * Wraps a platform LogSessionId in a SessionIdWrapper and delegates to the wrapper
     * constructor.
     */
    public SessionIdentity(LogSessionId logSessionId, String str) {
        this(new SessionIdWrapper(logSessionId), str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionIdentity)) {
            return false;
        }
        SessionIdentity sessionIdentity = (SessionIdentity) obj;
        return Objects.equals(this.tag, sessionIdentity.tag) && Objects.equals(this.sessionHolder, sessionIdentity.sessionHolder) && Objects.equals(this.lock, sessionIdentity.lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.tag, this.sessionHolder, this.lock);
    }

    public SessionIdentity(String str) {
        // The tag-only path is guarded by Comparisons.checkState on sdkInt below 31; sessionHolder
        // stays null here.
        Comparisons.checkState(BuildVersion.sdkInt < 31);
        this.tag = str;
        this.sessionHolder = null;
        this.lock = new Object();
    }

    public SessionIdentity(SessionIdWrapper sessionIdWrapper, String str) {
        this.sessionHolder = sessionIdWrapper;
        this.tag = str;
        this.lock = new Object();
    }
}
