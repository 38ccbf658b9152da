package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** R8's name of kotlinx.coroutines' SupervisorJob() factory (f) and MutableSharedFlow() (c, as ChannelKt.create). */
public final class Qc1 {
    private Qc1() {
    }

    public static CompletableJob f() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static Channel3 c(int replay, int extraBufferCapacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, int defaults) {
        return ChannelKt.create(replay, extraBufferCapacity, onBufferOverflow, defaults);
    }
}
