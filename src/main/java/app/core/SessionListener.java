package app.core;

/**
 * Adds nothing to Provider2; it only gives implementations a distinct type.
 */
public interface SessionListener extends Provider2 {
}
