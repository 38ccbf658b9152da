package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

/**
 * The player screen's disposable effect (what unnamed.EpisodeSummaryLambda kind 1, left out, does
 * with DeferredAction kind 10): the view model's paused flag is set while the screen shows, and
 * cleared when it leaves.
 */
public final class PlayerPausedEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    private final MusicPlayerViewModel viewModel;

    public PlayerPausedEffect(MusicPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        viewModel.setPaused(true);
        return () -> viewModel.setPaused(false);
    }
}
