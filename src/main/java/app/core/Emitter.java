package app.core;

/** What is resumed with a value once. */
public interface Emitter {
    void resume(Object value);
}
