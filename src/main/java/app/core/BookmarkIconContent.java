/*
 * A composable content lambda: invoking it draws the bookmark icon for the captured track with the
 * given composer. It always passes 0 as the change flags, ignoring the second argument, and
 * returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import com.ixnevia.zigap.model.music.MusicTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A track row's bookmark icon: PlayerScreensKt.BookmarkIcon (kind 0 TrackDetails, 1 MusicTrackCard). */
public final class BookmarkIconContent implements Function2 {
    public final MusicTrack music;
    public final int kind;

    public BookmarkIconContent(MusicTrack music, int kind) {
        this.music = music;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PlayerScreensKt.BookmarkIcon(music, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
