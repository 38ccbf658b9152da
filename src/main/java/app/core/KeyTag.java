package app.core;

/**
 * The tag of a versioned key.
 */
public interface KeyTag {
}
