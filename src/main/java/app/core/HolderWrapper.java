package app.core;

/**
 * The player's own listener of its renderers' events under an R8 name (media3's
 * ExoPlayerImpl.ComponentListener), as TaskRunnable cases 0 and 24 read it: the player it serves.
 */
public final class HolderWrapper {
    public final PlayerHolder2 player;

    public HolderWrapper(PlayerHolder2 player) {
        this.player = player;
    }
}
