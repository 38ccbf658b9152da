/*
 * Binds an episode to a one-argument callback so it can run as a no-argument action. Each of the
 * four branches, and so every kind, calls the callback once with the episode and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;

public final class EpisodeActionLambda extends Lambda implements Function0 {

    public final Function1 callback;

    public final EpisodeDetail episode;

    public EpisodeActionLambda(Function1 callback, EpisodeDetail episode, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.episode = episode;
    }

    public final int kind;

    /**
     * No branch inspects or changes the episode; a null episode reaches the callback as null.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: 

                callback.invoke(episode);
                return UnitValue.INSTANCE;
            case 1: 

                callback.invoke(episode);
                return UnitValue.INSTANCE;
            case 2: 

                callback.invoke(episode);
                return UnitValue.INSTANCE;
            default: 

                callback.invoke(episode);
                return UnitValue.INSTANCE;
        }
    }
}
