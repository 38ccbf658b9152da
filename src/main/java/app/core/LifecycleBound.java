package app.core;

/**
 * Adds no members to Lifecycle2; it only gives that type another name.
 */
public interface LifecycleBound extends Lifecycle2 {
}
