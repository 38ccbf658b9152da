/*
 * Listener contract adding a start callback and attachment to a DelegatingDrawScope.
 */
package app.core;

public interface StateListener extends ListenerBase {
    void onStart();

    void attach(DelegatingDrawScope drawScope);
}
