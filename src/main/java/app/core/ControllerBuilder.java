package app.core;

/**
 * A controller that ActionRunnable case 0 refreshes (the grab-bag posts it as a Runnable).
 */
public interface ControllerBuilder {
    void refresh();
}
