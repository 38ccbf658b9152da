/*
 * Two single-argument actions over one MusicPlayerViewModel: kind 0 takes an EpisodeDetail and
 * updates the view model's pendingAd with it, and every other kind takes a DisposableEffectScope,
 * marks the view model paused and returns a DeferredAction.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import app.core.cw0;

import app.core.DeferredAction;
import kotlin.jvm.internal.Lambda;
import app.core.MusicPlayerViewModel;
import app.core.UnitValue;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;

public final class EpisodeSummaryLambda extends Lambda implements Function1 {

    public final MusicPlayerViewModel viewModel;

    public EpisodeSummaryLambda(MusicPlayerViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                EpisodeDetail summaryText = (EpisodeDetail) p1;
                cw0.w(summaryText, "summaryText");
                
        MusicPlayerViewModel viewModel = this.viewModel;
        // getClass throws NullPointerException when viewModel is null, so a missing view model
        // fails here before pendingAd is touched.
        viewModel.getClass();
        
        viewModel.pendingAd.update(summaryText);
        return UnitValue.INSTANCE;

            }
            default: {
                DisposableEffectScope effectScope = (DisposableEffectScope) p1;
                cw0.w(effectScope, "$this$DisposableEffect");
                
        
        MusicPlayerViewModel viewModel = this.viewModel;
        viewModel.paused.update(true);
        // Unlike kind 0, this branch returns a new object rather than Unit, built from 10 and the
        // same view model.
        return new DeferredAction(10, viewModel);

            }
        }
    }
}
