/*
 * Playback session that passes a collector coroutine through its player gate as user input, and
 * launches a coroutine in its scope with the requested position when setPosition or seekTo is
 * called. Both seek methods return without launching while the session is not attached, or while
 * their own guard field equals a fixed state: IDLE for setPosition and STOPPED for seekTo.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Playback session that runs user input through its execution gate and launches
 * the seek callbacks when a seek starts or stops.
 */
public final class AudioSeekController extends AbstractPlaybackSession {
    public Orientation scope;
    public boolean playing;
    public SeekCallback forwardSeekState;

    public SeekCallback rewindSeekState;

    public ExecutionGate player;

    public boolean seeking;

    @Override
    public final Object awaitPending(CollectStateContinuation collectState, Continuation continuation) {
        Object object = this.player.execute(InputSource.UserInput,
                new ChatFlowCollectCoroutine(collectState, this, null), continuation);
        // A suspended marker from the gate must go back to the caller unchanged so its
        // continuation resumes later; any other result means the collection finished, reported as
        // Unit.
        if (object == CoroutineState.COROUTINE_SUSPENDED) {
            return object;
        }
        return UnitValue.INSTANCE;
    }

    public AudioSeekController(SingleArgFunction callback, boolean enabled, ChannelHolder holder, Orientation orientation) {
        super(callback, enabled, holder, orientation);
    }

    @Override
    public final void setPosition(long position) {
        // Only forwardSeekState guards this method; rewindSeekState plays the same role for
        // seekTo.
        if (!isAttached() || Equality.areEqual(this.forwardSeekState, SeekStates.IDLE)) {
            return;
        }
        CoroutineLauncher.startCoroutine(
                getScope(),
                null,
                null,
                new SetPositionCoroutine(this, position, null),
                3
        );
    }

    @Override
    public final void seekTo(long position) {
        if (!isAttached() || Equality.areEqual(this.rewindSeekState, SeekStates.STOPPED)) {
            return;
        }
        CoroutineLauncher.startCoroutine(
                getScope(),
                null,
                null,
                new SeekToCoroutine(this, position, null),
                3
        );
    }

    @Override
    public final boolean isPlaying() {
        return this.playing;
    }
}
