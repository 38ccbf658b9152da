/*
 * Forwards each event to the target dispatcher by posting a RemoteMessageNotification onto the
 * handler carried by that event.
 */
package app.core;

public final class ResultCallback implements Callback4 {
    public final Dispatcher3 target;

    public ResultCallback(Dispatcher3 dispatcher3) {
        this.target = dispatcher3;
    }

    @Override
    public final void onEvent(Event event) {
        event.handler.post(new RemoteMessageNotification(this.target, 19, event));
    }
}
