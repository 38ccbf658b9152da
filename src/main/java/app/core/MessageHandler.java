/*
 * Bridges a result callback to a listener. onResult hands the result's status, with a null value,
 * to ChecksKt.completeWithStatus for the listener, and close forwards to the session's onFlush.
 */
package app.core;

public final class MessageHandler extends ResultCallbackBinder {

    public final ResultCallback5 listener;
    public final LocationCallbackApi session;

    public MessageHandler(ResultCallback5 listener, LocationCallbackStub session) {
        super();
        this.listener = listener;
        this.session = session;
    }

    @Override
    public final void onResult(StatusResult result) {
        ChecksKt.completeWithStatus(result.status, null, listener);
        return;
    }

    @Override
    public final void close() {
        session.onFlush();
    }
}
