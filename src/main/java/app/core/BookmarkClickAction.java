/*
 * Adapts a bookmark callback into a no-argument function. Invoking it passes the track captured at
 * construction to onBookmarkClick and returns whatever that call returns.
 */
package app.core;

import com.ixnevia.zigap.model.music.MusicTrack;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A track row's bookmark button: hands the row's track to onBookmarkClick. */
public final class BookmarkClickAction implements Function0 {
    private final Function1 onBookmarkClick;
    private final MusicTrack music;
    private final int kind;

    public BookmarkClickAction(Function1 onBookmarkClick, MusicTrack music, int kind) {
        this.onBookmarkClick = onBookmarkClick;
        this.music = music;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return onBookmarkClick.invoke(music);
    }
}
