package app.core;

import android.window.SurfaceSyncGroup;

/**
 * R8's merge of media3 callbacks, by kind: the player view's surface sync (its last sync group,
 * set by TaskRunnable case 18). Its kind 4, a media service's session listener, implements an
 * interface that the served media3-session keeps package-private: TaskRunnable case 14 gets the
 * listener through SessionInternals.addSession.
 */
public final class DispatchCallback {
    public final int kind;
    public final Object owner;
    public SurfaceSyncGroup syncGroup;

    public DispatchCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
