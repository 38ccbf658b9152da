// Stand-in for media3's default DRM session manager as RunnableTask 15 reads it (the served
// DefaultDrmSessionManager keeps these members private): how often it is prepared, the playback looper,
// its preacquired sessions; sessions come from the served DrmSessionManager it wraps.
package app.core;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import java.util.HashSet;
import java.util.Set;

public final class DrmSessionManagerImpl {
    public final DrmSessionManager delegate;
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<PreacquiredSession> preacquiredSessions = new HashSet<>();

    public DrmSessionManagerImpl(DrmSessionManager delegate) {
        this.delegate = delegate;
    }

    public DrmSession acquireSession(Looper looper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return delegate.acquireSession(eventDispatcher, format);
    }
}
