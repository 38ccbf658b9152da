/*
 * Callback for one state-change notification carrying a ContentEvent.
 */
package app.core;

public interface StateChangeListener {
    void onStateChanged(ContentEvent state);
}
