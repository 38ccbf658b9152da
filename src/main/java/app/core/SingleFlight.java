/*
 * Holds a lock resource and an atomic state slot. run builds a SingleFlightTask over them and the
 * given function, then runs it in a scope with the caller's continuation.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;

public final class SingleFlight {
    public final ClosableResource lock = ComposeUtils.create();
    public final AtomicReference state = new AtomicReference(null);

    public static Object run(SingleFlight singleFlight, Function1 function1, Continuation2 continuation2) {
        // Null check on the receiver before the task is built.
        singleFlight.getClass();
        return StateFlowFactory.runInScope(new SingleFlightTask(1, singleFlight, function1, null), continuation2);
    }
}
