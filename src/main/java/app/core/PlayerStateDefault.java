/*
 * A final PlayerState that adds no state; its copy constructor delegates entirely to PlayerState.
 */
package app.core;

public final class PlayerStateDefault extends PlayerState {
    public PlayerStateDefault() {
    }

    public PlayerStateDefault(PlayerState other) {
        super(other);
    }
}
