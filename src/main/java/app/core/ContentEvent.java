package app.core;

/**
 * A source of content that a Decoder reads from.
 */
public interface ContentEvent {
}
