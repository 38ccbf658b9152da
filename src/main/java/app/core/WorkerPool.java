/*
 * Creates a fixed array of workers eagerly, each built with the same thread factory; nextIndex
 * starts at zero.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool {
    public final Worker[] workers;
    public final int size;
    public long nextIndex;

    public WorkerPool(int i, ThreadFactory threadFactory) {
        this.size = i;
        this.workers = new Worker[i];
        for (int index = 0; index < i; index++) {
            this.workers[index] = new Worker(threadFactory);
        }
    }
}
