/*
 * Content block for the player box when no track is current: invoke ignores the box scope and the
 * incoming changed flags and hands this whole object to EmptyPlayerScreen, which reads the name,
 * artist, image, states and bookmark callbacks from its fields.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The player box's content with no current track (MusicPlayerUtils.PlayerContent): PlayerScreensKt.EmptyPlayerScreen. */
public final class EmptyPlayerContent implements Function3 {
    public final String name;
    public final String artistName;
    public final Object image;
    public final MutableValueHolder tracksState;
    public final MusicPlayerViewModel viewModel;
    public final Function1 onBookmarkAdd;
    public final Function1 onBookmarkRemove;
    public final int kind;

    public EmptyPlayerContent(String name, String artistName, Object image, MutableValueHolder tracksState, MusicPlayerViewModel viewModel,
            Function1 onBookmarkAdd, Function1 onBookmarkRemove, int kind) {
        this.name = name;
        this.artistName = artistName;
        this.image = image;
        this.tracksState = tracksState;
        this.viewModel = viewModel;
        this.onBookmarkAdd = onBookmarkAdd;
        this.onBookmarkRemove = onBookmarkRemove;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        // Passes 0 as the changed mask instead of the caller's value, so no argument is marked as
        // already known unchanged.
        PlayerScreensKt.EmptyPlayerScreen(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
