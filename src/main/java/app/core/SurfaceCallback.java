package app.core;

import androidx.media3.common.Player;

/**
 * A player that draws into a VideoSurfaceHolder's surface (ActionRunnable case 16 detaches it
 * before the surface is released).
 */
public final class SurfaceCallback {
    public final Player player;

    public SurfaceCallback(Player player) {
        this.player = player;
    }
}
