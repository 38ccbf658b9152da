package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player's ad overlay actions (kind 7 when the ad has played, 8 when it is skipped): either
 * ends the ad, which hides it and starts the track (MusicPlayerViewModel.onPodcastCompleted).
 */
public final class PlayerViewModelAction implements Function0 {
    private final MusicPlayerViewModel viewModel;
    private final int kind;

    public PlayerViewModelAction(MusicPlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.onPodcastCompleted();
        return Unit.INSTANCE;
    }
}
