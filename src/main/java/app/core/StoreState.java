package app.core;

/** A recomposer's last states (LambdaDispatcher kind 20): shutting down, then shut down. */
public enum StoreState {
    ShuttingDown,
    ShutDown
}
