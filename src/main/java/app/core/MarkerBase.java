package app.core;

/**
 * A marker type with no members.
 */
public interface MarkerBase {
}
