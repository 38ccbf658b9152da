package app.core;

/** A composition state that an effect disposes when it leaves (DeferredAction kind 4). */
public interface ComposeState2 {
    void dispose();
}
