package app.core;

/**
 * The state of a player; a copy starts from another state.
 */
public abstract class PlayerState {
    public PlayerState() {
    }

    public PlayerState(PlayerState other) {
    }
}
