/*
 * Contract for a startable, stoppable component that is configured and bound, and reports its
 * name, state, tags, artworks and readiness.
 */
package app.core;

import java.util.Set;

public interface PlayerController {
    void applyConfig(ConnectCallbacks config);
    void bind(AccountAccessor accessor, Set set);
    void start();
    void stop();

    Feature2[] getArtworks();
    Set getTags();
    String getName();
    int getState();

    boolean isActive();
    boolean isEnabled();
    boolean isReady();

    void setListener(LocationSettingsPayload listener);
    void setTitle(String title);
}
