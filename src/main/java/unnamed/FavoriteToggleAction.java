/*
 * A zero-argument click handler whose branch depends on a flag fixed at construction. With the
 * flag on, it reads a boolean state and runs one of two plain callbacks. With the flag off, it
 * passes the stored episode and the current episode list to a suspend callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import app.core.SuspendFunction2;
import app.core.UnitValue;
import androidx.compose.runtime.State;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import java.util.List;

// Runs one of two actions chosen by the state flag, or hands the episode and the list to a callback
public final class FavoriteToggleAction extends Lambda implements Function0 {
    public final boolean useFavoriteState;
    public final Function0 onFavoriteOn;
    public final Function0 onFavoriteOff;
    public final SuspendFunction2 onEpisodesLoaded;
    public final EpisodeDetail episode;
    /**
     * Typed as read-only State although the constructor receives a MutableState; only its value is
     * ever read.
     */
    public final State favoriteState;
    public final MutableState episodesState;

    public FavoriteToggleAction(boolean useFavoriteState, Function0 onFavoriteOn, Function0 onFavoriteOff,
                               SuspendFunction2 onEpisodesLoaded, EpisodeDetail episode,
                               MutableState favoriteState, MutableState episodesState) {
        super(0);
        this.useFavoriteState = useFavoriteState;
        this.onFavoriteOn = onFavoriteOn;
        this.onFavoriteOff = onFavoriteOff;
        this.onEpisodesLoaded = onEpisodesLoaded;
        this.episode = episode;
        this.favoriteState = favoriteState;
        this.episodesState = episodesState;
    }

    @Override
    public final Object invoke() {
        if (this.useFavoriteState) {
            // The state is read at click time, so the choice follows its latest value, which must
            // be a Boolean or the cast fails.
            if (((Boolean)this.favoriteState.getValue()).booleanValue()) {
                this.onFavoriteOn.invoke();
            } else {
                this.onFavoriteOff.invoke();
            }
        } else {
            // The episode list is also read at click time and cast to List, so a non-List value
            // throws before the callback runs.
            this.onEpisodesLoaded.invoke(this.episode, (List)this.episodesState.getValue());
        }
        return UnitValue.INSTANCE;
    }
}
