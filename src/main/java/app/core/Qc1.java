package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** R8's name of kotlinx.coroutines' SupervisorJob() factory (f). */
public final class Qc1 {
    private Qc1() {
    }

    public static CompletableJob f() {
        return SupervisorKt.SupervisorJob(null);
    }
}
