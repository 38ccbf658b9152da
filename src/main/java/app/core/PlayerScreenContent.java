/*
 * Carries everything the player screen draws for the current track as one Kotlin Function3 that a
 * box's content slot can call. invoke ignores the box scope and change flags it receives and hands
 * this whole object to PlayerScreensKt.PlayerScreen with changed 0, so the screen reads all its
 * inputs from these fields. The plain values are fixed for each instance, while the holders'
 * values are read again each time PlayerScreen runs.
 */
package app.core;

import androidx.compose.runtime.Composer;
import com.ixnevia.zigap.model.music.MusicTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The player box's content while a track is current (MusicPlayerUtils.PlayerContent): PlayerScreensKt.PlayerScreen. */
public final class PlayerScreenContent implements Function3 {
    public final boolean isPodcast;
    public final MusicTrack track;
    public final boolean loading;
    public final boolean ready;
    public final MutableValueHolder pausedState;
    /**
     * A fraction of the duration from 0 to 1. When a drag ends the screen seeks to it times the
     * duration, e.g. 0.25 of 200000 ms seeks to 50000. Nothing is sought while the duration is 0.
     */
    public final FloatProperty seekState;
    public final MutableValueHolder durationState;
    public final MusicPlayerViewModel viewModel;
    /**
     * Set true on each slider move and back to false when the drag ends.
     */
    public final MutableValueHolder seekingState;
    public final MutableValueHolder loadingState;
    public final MutableValueHolder pendingState;
    public final MutableValueHolder positionState;
    public final Function1 onBookmarkAdd;
    public final Function1 onBookmarkRemove;
    public final MutableValueHolder speedState;
    public final MutableValueHolder currentIndexState;
    public final MutableValueHolder tracksState;
    /**
     * The current track's place in tracksState's list. Previous plays index - 1 only when index >
     * 0, and next plays index + 1 only when that is below the list's size, so a negative index
     * blocks both.
     */
    public final int index;

    public PlayerScreenContent(boolean isPodcast, MusicTrack track, boolean loading, boolean ready, MutableValueHolder pausedState,
            FloatProperty seekState, MutableValueHolder durationState, MusicPlayerViewModel viewModel, MutableValueHolder seekingState,
            MutableValueHolder loadingState, MutableValueHolder pendingState, MutableValueHolder positionState, Function1 onBookmarkAdd,
            Function1 onBookmarkRemove, MutableValueHolder speedState, MutableValueHolder currentIndexState,
            MutableValueHolder tracksState, int index) {
        this.isPodcast = isPodcast;
        this.track = track;
        this.loading = loading;
        this.ready = ready;
        this.pausedState = pausedState;
        this.seekState = seekState;
        this.durationState = durationState;
        this.viewModel = viewModel;
        this.seekingState = seekingState;
        this.loadingState = loadingState;
        this.pendingState = pendingState;
        this.positionState = positionState;
        this.onBookmarkAdd = onBookmarkAdd;
        this.onBookmarkRemove = onBookmarkRemove;
        this.speedState = speedState;
        this.currentIndexState = currentIndexState;
        this.tracksState = tracksState;
        this.index = index;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        PlayerScreensKt.PlayerScreen(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
