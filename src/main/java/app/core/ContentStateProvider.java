/*
 * Single-method interface for objects that report their current ContentState.
 */
package app.core;

public interface ContentStateProvider {

    ContentState getContentState();
}
