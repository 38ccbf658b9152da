package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One pass of a TracingDataLayer's worker (ActionRunnable case 25, kind 0): waits for the next
 * event, keeps it in eventRef for the error report, and runs it.
 */
public final class DispatchFunction2 implements Function0<Unit> {
    public final TracingDataLayer layer;
    public final Bq1 errorType;
    public final Bq1 eventRef;
    public final int kind;

    public DispatchFunction2(TracingDataLayer layer, Bq1 errorType, Bq1 eventRef, int kind) {
        this.layer = layer;
        this.errorType = errorType;
        this.eventRef = eventRef;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Runnable event;
        try {
            event = this.layer.events.take();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        this.eventRef.a = event;
        event.run();
        return Unit.INSTANCE;
    }
}
