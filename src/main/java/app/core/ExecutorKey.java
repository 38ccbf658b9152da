/*
 * Pairs a listener with an executor; equals and hashCode use only the listener, so keys with the
 * same listener but different executors are equal, and a null listener throws.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final Executor executor;
    public final ExecutorListener key;

    public ExecutorKey(ExecutorListener key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ExecutorKey) {
            ExecutorKey that = (ExecutorKey) other;
            return key.equals(that.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
