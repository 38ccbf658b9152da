package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Factory functions for the app's channels of events. */
public final class ChannelKt {

    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); each bit of defaults (1, 2,
     * 4) keeps that argument's default instead.
     */
    public static Channel3 create(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int defaults) {
        return new Channel3(SharedFlowKt.MutableSharedFlow(
                (defaults & 1) != 0 ? 0 : replay,
                (defaults & 2) != 0 ? 0 : extraBufferCapacity,
                (defaults & 4) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow));
    }

    private ChannelKt() {
    }
}
