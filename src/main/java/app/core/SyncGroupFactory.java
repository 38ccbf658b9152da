package app.core;

import android.window.SurfaceSyncGroup;

/**
 * R8's outline of media3 PlayerView's SurfaceSyncGroup construction (API 34): the group that
 * syncs the root surface's next draw with the player's surface view.
 */
public final class SyncGroupFactory {
    private SyncGroupFactory() {
    }

    public static SurfaceSyncGroup create() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
