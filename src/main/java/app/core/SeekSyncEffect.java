package app.core;

import kotlin.Unit;

/**
 * The player's seek effect, run again when the position or the duration changes: unless the user
 * is dragging the slider, the slider follows the playback (position over duration).
 */
public final class SeekSyncEffect implements SuspendFunction2 {
    private final MutableValueHolder seekingState;
    private final MutableValueHolder durationState;
    private final MutableValueHolder positionState;
    private final FloatProperty seekState;

    public SeekSyncEffect(MutableValueHolder seekingState, MutableValueHolder durationState, MutableValueHolder positionState,
            FloatProperty seekState, Object continuation) {
        this.seekingState = seekingState;
        this.durationState = durationState;
        this.positionState = positionState;
        this.seekState = seekState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        long duration = ((Number) durationState.getValue()).longValue();
        if (!((Boolean) seekingState.getValue()) && duration > 0) {
            long position = ((Number) positionState.getValue()).longValue();
            seekState.setFloatValue(Math.min(1f, Math.max(0f, position / (float) duration)));
        }
        return Unit.INSTANCE;
    }
}
