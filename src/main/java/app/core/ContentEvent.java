package app.core;

/**
 * Play services' Task under the app's name, as a Decoder (its Continuation) receives it;
 * LocationTask is the one made.
 */
public interface ContentEvent {
}
