package app.core;

/** Takes each value handed to LambdaDispatcher kind 21. */
public interface ValueReceiver {
    void accept(Object value);
}
