package app.core;

/** A snapshot of a scroll container's state, handed to LambdaDispatcher kind 26. */
public interface StateSnapshot {
}
