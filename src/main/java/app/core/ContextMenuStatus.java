package app.core;

/**
 * The status of a context menu: closed, or open at a place.
 */
public interface ContextMenuStatus {
}
