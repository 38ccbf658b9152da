/*
 * Keeps a track row's arguments so that Compose can run the row again when its restart scope is
 * invalidated: invoke calls the same composable with the stored arguments and the composer it is
 * handed.
 */
package app.core;

import androidx.compose.runtime.Composer;
import com.ixnevia.zigap.model.music.MusicTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts a track row: kind 0 MusicPlayerUtils.TrackDetails, 1 MusicTrackCard. */
public final class TrackItemRestarter implements Function2 {
    private final MusicTrack music;
    private final boolean selected;
    private final Callback0 onClick;
    private final Function1 onBookmarkClick;
    private final Matcher2 modifier;
    private final int changed;
    private final int defaults;
    private final int kind;

    public TrackItemRestarter(MusicTrack music, boolean selected, Callback0 onClick, Function1 onBookmarkClick, Matcher2 modifier,
            int changed, int defaults, int kind) {
        this.music = music;
        this.selected = selected;
        this.onClick = onClick;
        this.onBookmarkClick = onBookmarkClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Setting bit 0 of changed marks the rerun as forced, so the row recomposes instead of
        // being skipped; defaults is passed unchanged, so parameters left out at first keep their
        // defaults.
        int flags = ComposeUtils.updateChangedFlags(changed | 1);
        // Any kind other than 0 draws the card.
        if (kind == 0) {
            MusicPlayerUtils.TrackDetails(music, selected, onClick, onBookmarkClick, modifier, (Composer) composer, flags, defaults);
        } else {
            MusicPlayerUtils.MusicTrackCard(music, selected, onClick, onBookmarkClick, modifier, (Composer) composer, flags, defaults);
        }
        return Unit.INSTANCE;
    }
}
