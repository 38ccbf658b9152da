package app.core;

/**
 * The base of the app's specs; RolloutSpec adds nothing to it.
 */
public interface SpecBase {
}
