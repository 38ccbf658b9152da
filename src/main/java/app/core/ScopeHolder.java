/*
 * Groups a lock, a listener list, a task handler built with this holder and a started flag that
 * begins false. A client slot starts null. The static ThreadLocal holds one value per thread,
 * shared across all holders.
 */
package app.core;

import java.util.ArrayList;

public final class ScopeHolder {

    public static final ThreadLocal current = new ThreadLocal();
    public final SyncLock lock;
    public final ArrayList listeners;
    public final TaskHandler handler;
    public boolean started;
    public ChargeItemBinding client;


    public ScopeHolder() {
        this.lock = new SyncLock();
        this.listeners = new ArrayList();
        this.handler = new TaskHandler(3, this);
        this.started = false;
    }
}
