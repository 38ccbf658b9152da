/*
 * Captures the arguments of one a_2.s call for an episode detail and repeats that call when
 * invoked with a composer, returning Unit. Both captured flag words go through updateChangedFlags,
 * but only the first has its lowest bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import app.core.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;
import app.core.ValuePair;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import java.util.List;

public final class EpisodeDetailContent extends Lambda implements Function2 {
    public final EpisodeDetail $episode;
    public final List $sections;
    public final boolean $expanded;
    public final Function0 $onToggle;
    public final boolean $loading;
    public final boolean $active;
    public final Double $startTime;
    public final ValuePair $selection;
    public final Boolean $isFavorite;
    public final Function1 $onSelect;
    public final Function0 $onPlay;
    public final int $changedFlags;
    public final int $$changed;

    public EpisodeDetailContent(EpisodeDetail episode, List sections, boolean expanded, Function0 onToggle,
            boolean loading, boolean active, Double startTime, ValuePair selection, Boolean isFavorite,
            Function1 onSelect, Function0 onPlay, int changedFlags, int changed) {
        super(2);
        this.$episode = episode;
        this.$sections = sections;
        this.$expanded = expanded;
        this.$onToggle = onToggle;
        this.$loading = loading;
        this.$active = active;
        this.$startTime = startTime;
        this.$selection = selection;
        this.$isFavorite = isFavorite;
        this.$onSelect = onSelect;
        this.$onPlay = onPlay;
        this.$changedFlags = changedFlags;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // $changedFlags | 1 sets bit 0, so stored flags of 4 become 5 before normalising.
        // $$changed on the next line is normalised as it stands.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$changedFlags | 1);
        int updatedChanged = ComposeUtils.updateChangedFlags(this.$$changed);
        Function1 onSelect = this.$onSelect;
        Function0 onPlay = this.$onPlay;
        io.sentry.config.a_2.s(this.$episode, this.$sections, this.$expanded, this.$onToggle, this.$loading,
                this.$active, this.$startTime, this.$selection, this.$isFavorite, onSelect, onPlay, composer,
                updatedFlags, updatedChanged);
        return UnitValue.INSTANCE;
    }
}
