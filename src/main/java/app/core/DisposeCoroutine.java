/*
 * A coroutine body that runs in one step. invoke makes a fresh copy bound to the given completion
 * through g, runs k once with Unit, and returns Unit; k never returns the suspended marker. k
 * cancels the attachment's job, unregisters the attachment's callbacks from the registry, and then
 * nulls the holder's field.
 */
package app.core;

// Tears down the holder's current attachment and clears it

public final class DisposeCoroutine extends mQ1 implements SuspendFunction2 {
    public final WindowAttachListener holder;

    public DisposeCoroutine(WindowAttachListener holder, Continuation2 completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation2 g(Continuation2 completion, Object value) {
        return new DisposeCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope2 scope = (CoroutineScope2) coroutineScope;
        DisposeCoroutine coroutine = (DisposeCoroutine) g((Continuation2) continuation, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        Object COROUTINE_SUSPENDED = fO.COROUTINE_SUSPENDED;
        sI0.u($result);

        WindowAttachListener outer = holder;

        AttachmentHandle current = outer.attachment;
        if (current != null) {
            current.job.cancel(null);
            ns0 fetchJob = current.task;
            // The task is removed only when it is a RegisteredCallback, and any other task type is
            // left alone. The handle itself is always removed from the registry.
            if (fetchJob instanceof RegisteredCallback) {
                current.registry.remove((RegisteredCallback) fetchJob);
            }
            current.registry.remove(current);
        }

        // This runs even when there was no attachment, so a second dispose finds null and only
        // rewrites the field.
        outer.attachment = null;

        return UnitValue.INSTANCE;
    }
}
