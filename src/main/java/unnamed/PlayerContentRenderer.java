/*
 * Re-enters one player composable with a fixed set of arguments: invoke casts p1 to RH, reads p2
 * only as a Number, recomputes both flag masks and forwards the thirteen stored values plus the
 * composer and both masks to a_2.p, returning Unit.
 */
package unnamed;

import app.core.RH;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import app.core.OptionalHolder;
import app.core.SuspendFunction2;
import app.core.ComposeUtils;
import app.core.UnitValue;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import io.sentry.config.a_2;

public final class PlayerContentRenderer extends Lambda implements SuspendFunction2 {

    public final EpisodeDetail episode;

    public final boolean autoPlay;

    public final boolean showControls;

    public final boolean muted;

    public final boolean looping;

    public final Double speed;

    public final OptionalHolder volume;

    public final Boolean flagged;

    public final Function0 onStart;

    public final Function1 onPause;

    public final SuspendFunction2 onSeek;

    public final Function0 onStop;

    public final Function1 onTick;

    /**
     * The first mask; invoke sets its lowest bit before updateChangedFlags, for example 4 becomes
     * 5.
     */
    public final int changedFlags;

    /**
     * The second mask is passed to updateChangedFlags unchanged, without the lowest bit being
     * added.
     */
    public final int changedFlags2;

    /**
     * The parameter order matches the order of arguments later passed to a_2.p, so the two lists
     * must be changed together.
     */
    public PlayerContentRenderer(EpisodeDetail episode, boolean autoPlay, boolean showControls, boolean muted, boolean looping, Double speed, OptionalHolder volume, Boolean flagged, Function0 onStart, Function1 onPause, SuspendFunction2 onSeek, Function0 onStop, Function1 onTick, int changedFlags, int changedFlags2) {
        super(2);
        this.episode = episode;
        this.autoPlay = autoPlay;
        this.showControls = showControls;
        this.muted = muted;
        this.looping = looping;
        this.speed = speed;
        this.volume = volume;
        this.flagged = flagged;
        this.onStart = onStart;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.onStop = onStop;
        this.onTick = onTick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an RH; p2 is cast and read as an int whose value is discarded, so a null or
        // non-numeric p2 throws.
        RH composer = (RH) p1;
        ((Number) p2).intValue();
        int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
        int flags2 = ComposeUtils.updateChangedFlags(changedFlags2);
        
        Function0 onStop = this.onStop;
        Function1 onTick = this.onTick;
        a_2.p(episode, autoPlay, showControls, muted, looping, speed, volume, flagged, onStart, onPause, onSeek, onStop, onTick, composer, flags, flags2);
        return UnitValue.INSTANCE;
    }
}
