/*
 * Runnable that acts on the SessionController held in a RemoteMessageNotification's target. Mode 0
 * starts the session, and any other mode stops it if it has not started.
 */
package app.core;

public final class CallbackTask implements Runnable {
    public final int mode;
    public final RemoteMessageNotification owner;

    public CallbackTask(RemoteMessageNotification owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // started is set before handler.start, so a later run in a non-zero mode sees the
                // flag and leaves the handler alone.
                SessionController controller = (SessionController) this.owner.target;
                controller.started = true;
                SessionHandler handler = controller.handler;
                LoadMoreBinding pending = controller.pending;
                handler.start((SessionRequest) pending.first, (SessionCallback) pending.second, (SessionOptions) pending.third);
                return;
            default:
                SessionController timedOutController = (SessionController) this.owner.target;
                // A session that has already started keeps running; only a session that never
                // started is stopped.
                if (timedOutController.started) {
                    return;
                }
                timedOutController.handler.stop();
                return;
        }
    }
}
