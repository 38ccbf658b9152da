/*
 * Single-method source that returns a ProvidedValue on each call.
 */
package app.core;

public interface ValueProvider4 {
    ProvidedValue provide();
}
