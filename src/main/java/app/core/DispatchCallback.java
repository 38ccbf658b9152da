package app.core;

import android.window.SurfaceSyncGroup;

/**
 * R8's merge of media3 callbacks, by kind: the player view's surface sync (its last sync group,
 * set by TaskRunnable case 18) and a media service's session listener (kind 4, with the service).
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
