package app.core;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The error report of a TracingDataLayer's worker pass (ActionRunnable case 25, kind 28): the
 * failure is logged with its error type and the event it came from, and the worker goes on.
 */
public final class ProcessingCallback implements Function1<Exception, Unit> {
    public final TracingDataLayer layer;
    public final Bq1 errorType;
    public final Bq1 eventRef;
    public final int kind;

    public ProcessingCallback(TracingDataLayer layer, Bq1 errorType, Bq1 eventRef, int kind) {
        this.layer = layer;
        this.errorType = errorType;
        this.eventRef = eventRef;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Exception e) {
        Log.e("Clarity", this.errorType.a + " while processing " + this.eventRef.a, e);
        return Unit.INSTANCE;
    }
}
