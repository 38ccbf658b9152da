package app.core;

/**
 * The shared defaults object of ComposeDefaults.
 */
public final class HH1 {
}
