package app.core;

/**
 * A type tag of content.
 */
public interface ContentType {
}
