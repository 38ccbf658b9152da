package app.core;

/**
 * Single-method callback receiving one untyped result.
 */
public interface ResultCallback3 {
    void onResult(Object value);
}
