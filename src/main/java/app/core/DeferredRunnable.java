/*
 * Reports a DecoderStats object to the player's analytics dispatcher when run, as one of two
 * events chosen by mode. Mode 0 stamps the event with the reading event time and sends code 1015.
 * Any other mode stamps it with the time of the queue's playing period and sends code 1020 wrapped
 * in a DisableEvent. The owner's listener must be a PlayerComponentListener, or the cast throws
 * ClassCastException.
 */
package app.core;

public final class DeferredRunnable implements Runnable {

    public final int mode;
    public final DispatchHolder owner;

    public final DecoderStats callback;

    public DeferredRunnable(DispatchHolder dispatchHolder, DecoderStats stats, int i) {
        this.mode = i;
        this.owner = dispatchHolder;
        this.callback = stats;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0: {
                DispatchHolder owner = this.owner;
                int sdkInt = BuildVersion.SDK_INT;
                PlayerImpl player = ((PlayerComponentListener) owner.listener).player;
                AnalyticsDispatcher analytics = player.analytics;
                AnalyticsEventTime eventTime = analytics.readingEventTime();
                analytics.sendEvent(eventTime, 1015, new AnalyticsEvent(eventTime, this.callback, 18));
                return;
            }
            default: {
                DispatchHolder owner = this.owner;
                DecoderStats callback = this.callback;
                // The empty block takes and releases the stats object's monitor, so this run waits
                // for any thread holding that lock and then sees its writes before the stats are
                // sent.
                synchronized (callback) {}
                PlayerComponentListener listener = (PlayerComponentListener) owner.listener;
                int sdkInt = BuildVersion.SDK_INT;
                AnalyticsDispatcher analytics = listener.player.analytics;
                AnalyticsEventTime eventTime = analytics.eventTime((MediaPeriodKey) analytics.periodQueue.playingPeriod);
                analytics.sendEvent(eventTime, 1020, new DisableEvent(eventTime, callback));
                return;
            }
        }

    }
}
