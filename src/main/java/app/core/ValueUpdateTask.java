/*
 * Runnable that copies a source future's result into its owner when the owner still points at this
 * task.
 */
package app.core;

public final class ValueUpdateTask implements Runnable {
    public final FutureSource value;
    public final BaseFuture owner;

    public ValueUpdateTask(BaseFuture owner, FutureSource value) {
        this.owner = owner;
        this.value = value;
    }
    @Override
    public final void run() {
        // Skip when the owner no longer waits on this task
        if (owner.value != this) {
            return;
        }
        // The result is read only after the check, and the compare-and-set from this task to the
        // result lets just one thread win. If another thread replaced the value first, complete is
        // skipped.
        Object result = BaseFuture.getFutureValue(this.value);
        if (BaseFuture.ATOMIC_HELPER.casValue(this.owner, this, result)) {
            BaseFuture.complete(this.owner);
        }
    }
}
