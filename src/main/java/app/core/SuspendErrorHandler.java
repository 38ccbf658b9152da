/*
 * A three-argument function object: given a flow collector, a throwable and a continuation, it
 * passes the throwable and the ErrorContext's errorHandler to AndroidUtils.failWith. invoke does
 * not run the body on itself. It builds a new handler with the same context and kind, stores the
 * throwable there, calls k at once and returns UnitValue.INSTANCE. Kind 0 and every other kind
 * follow the same steps.
 */
package app.core;

import app.core.fO;
import app.core.gi0;
import app.core.mQ1;
import app.core.sI0;

public final class SuspendErrorHandler extends mQ1 implements gi0 {
    public Throwable error;
    public final int kind;
    public final ErrorContext context;

    public SuspendErrorHandler(ErrorContext $this, Continuation2 completionType, int resultContinuation) {
        super(3, completionType);
        this.kind = resultContinuation;
        this.context = $this;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int n = this.kind;
        FlowCollector2 flowCollector = (FlowCollector2) p1;
        Throwable th = (Throwable) p2;
        Continuation2 $completion = (Continuation2) p3;
        switch (n) {
            case 0:
                // A new instance per call keeps each throwable on its own object, so the error
                // field of the shared instance that invoke runs on is never written.
                SuspendErrorHandler resultThis = new SuspendErrorHandler(this.context, $completion, 0);
                resultThis.error = th;
                UnitValue resultValue = UnitValue.INSTANCE;
                resultThis.k(resultValue);
                return resultValue;
            default:
                SuspendErrorHandler resultThis2 = new SuspendErrorHandler(this.context, $completion, 1);
                resultThis2.error = th;
                UnitValue resultValue2 = UnitValue.INSTANCE;
                resultThis2.k(resultValue2);
                return resultValue2;
        }
    }

    @Override
    public final Object k(Object object) {
        UnitValue resultValue = UnitValue.INSTANCE;

        ErrorContext errorContextInstance = this.context;
        switch (kind) {
            case 0:
                Object singleton = fO.COROUTINE_SUSPENDED;
                sI0.u(object);
                AndroidUtils.failWith(this.error, errorContextInstance.errorHandler);
                return resultValue;
            default:
                Object singleton2 = fO.COROUTINE_SUSPENDED;
                sI0.u(object);
                AndroidUtils.failWith(this.error, errorContextInstance.errorHandler);
                return resultValue;
        }
    }
}
