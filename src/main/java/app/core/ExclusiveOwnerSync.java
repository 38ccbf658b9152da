/*
 * Wraps a blocking task in an AbstractOwnableSynchronizer so the thread handling it can be
 * recorded as the exclusive owner; run does nothing and toString shows the task.
 */
package app.core;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * Synchronizer that records which thread owns a task.
 */
public final class ExclusiveOwnerSync
        extends AbstractOwnableSynchronizer
        implements Runnable {
    public final BlockingTask task;

    public ExclusiveOwnerSync(BlockingTask task) {
        this.task = task;
    }

    /**
     * Exposes the protected setExclusiveOwnerThread; passing null clears the owner.
     */
    public static void setOwner(ExclusiveOwnerSync owner, Thread newOwner) {
        owner.setExclusiveOwnerThread(newOwner);
    }

    @Override
    public final void run() { /* no op */ }

    @Override
    public final String toString() {
        return task.toString();
    }
}
