/*
 * Serves as a restart callback for a composable scope: when invoked with a composer, it calls
 * PlayerContent again with the captured view model and bookmark callbacks.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts MusicPlayerUtils.PlayerContent (kind 9) with the same arguments when its scope recomposes. */
public final class RecomposeLambda implements Function2 {
    private final MusicPlayerViewModel viewModel;
    private final Function1 onBookmarkAdd;
    private final Function1 onBookmarkRemove;
    private final int changed;
    private final int kind;

    public RecomposeLambda(MusicPlayerViewModel viewModel, Function1 onBookmarkAdd, Function1 onBookmarkRemove, int changed, int kind) {
        this.viewModel = viewModel;
        this.onBookmarkAdd = onBookmarkAdd;
        this.onBookmarkRemove = onBookmarkRemove;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Or-ing 1 into the captured changed flags sets their lowest bit before
        // ComposeUtils.updateChangedFlags adjusts them for the restarted call; the result is
        // always Unit.
        MusicPlayerUtils.PlayerContent(viewModel, onBookmarkAdd, onBookmarkRemove, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
