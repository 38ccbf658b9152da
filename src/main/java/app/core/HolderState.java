package app.core;

/**
 * The state a shared holder keeps.
 */
public final class HolderState {
}
