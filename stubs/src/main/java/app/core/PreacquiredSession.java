// Stand-in for media3's preacquired DRM session reference (package-private in DefaultDrmSessionManager):
// its manager, event dispatcher, whether it was released and the session acquired for it
// (RunnableTask 15).
package app.core;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class PreacquiredSession {
    public final DrmSessionManagerImpl manager;
    public final DrmSessionEventListener.EventDispatcher eventDispatcher;
    public DrmSession drmSession;
    public boolean released;

    public PreacquiredSession(DrmSessionManagerImpl manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
