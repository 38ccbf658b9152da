package app.core;

/** A state that holds one value (Compose's State). */
public interface ValueState {
    Object getValue();
}
