package app.core;

/**
 * The context an ItemProvider binds an item in.
 */
public interface BindContext {
}
