/*
 * Builds a Handler on the given Looper; listener starts null and paused starts false.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class HandlerScheduler extends SchedulerBase implements SchedulerCallbacks {
    public final Handler handler;
    public ControllerBuilder listener;
    public boolean paused;

    public HandlerScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }
}
