package app.core;

/**
 * An item that a Listener is told was clicked (DrawerHolder's item, ActionRunnable case 3).
 */
public interface ItemData {
}
