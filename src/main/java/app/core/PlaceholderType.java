package app.core;

/**
 * A placeholder type with no members.
 */
public interface PlaceholderType {
}
