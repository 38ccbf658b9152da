/*
 * Base for back-navigation callbacks: subclasses must handle a back press, while start, progress
 * and cancel do nothing here beyond null checks on the event.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackCallback {

    public final CopyOnWriteArrayList callbacks;
    public boolean enabled;
    public Callback0 setCancelCallback;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public void handleOnBackCancelled(BackEvent backEvent) {
        RuntimeChecks.checkNotNullParameter(backEvent, "backEvent");
    }

    public abstract void handleOnBackPressed();

    public void handleOnBackProgressed(BackEvent backEvent) {
        RuntimeChecks.checkNotNullParameter(backEvent, "backEvent");
    }

    public void onBackStarted() {
    }

    /**
     * The flag is written before setCancelCallback runs, so that callback already sees the new
     * value; with no callback set, only the flag changes.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        Callback0 callback = this.setCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
