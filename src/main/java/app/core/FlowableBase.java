/*
 * Base for flowables: observeOn wraps this source in an ObserveOnFlowable on a scheduler, and
 * subscribe delegates to the subclass's subscribeActual while controlling which exceptions escape.
 */
package app.core;

import j$.util.Objects;

public abstract class FlowableBase {
    /**
     * The buffer size comes from FlowableDefaults.BUFFER_SIZE; a null scheduler, or a size of zero
     * or less, throws before any wrapper is built.
     */
    public final ObserveOnFlowable observeOn(Scheduler scheduler) {
        int i = FlowableDefaults.BUFFER_SIZE;
        Objects.requireNonNull(scheduler, "scheduler is null");
        if (i > 0) {
            return new ObserveOnFlowable(this, scheduler, i);
        }
        throw new IllegalArgumentException(AndroidUtils.concatWithInt(i, "bufferSize > 0 required but it was "));
    }

    public final void subscribe(ResultCallback2 resultCallback2) {
        try {
            subscribeActual(resultCallback2);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            UiHelpers.rethrowIfFatal(th);
            ErrorPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(ResultCallback2 resultCallback2);
}
