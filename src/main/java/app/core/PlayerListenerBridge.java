package app.core;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/**
 * media3's MediaPeriodQueue under an R8 name, as TaskRunnable case 11 reads it: the analytics
 * collector that each change of the player's queue of media periods is handed to.
 */
public final class PlayerListenerBridge {
    public final AnalyticsCollector router;

    public PlayerListenerBridge(AnalyticsCollector router) {
        this.router = router;
    }
}
