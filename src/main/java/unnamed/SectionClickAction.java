package unnamed;

import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.podcast.SectionList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click of one section row of an episode: on the section that is playing it plays or pauses the
 * episode (onPlay); on any other it hands the section to onSelect, which plays from its start.
 */
public final class SectionClickAction extends Lambda implements Function0 {
    public final boolean highlighted;
    public final Function0 onPlay;
    public final int index;
    public final SectionList section;
    public final Function1 onSelect;

    public SectionClickAction(boolean highlighted, Function0 onPlay, int index, SectionList section, Function1 onSelect) {
        super(0);
        this.highlighted = highlighted;
        this.onPlay = onPlay;
        this.index = index;
        this.section = section;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        if (highlighted) {
            onPlay.invoke();
        } else {
            onSelect.invoke(section);
        }
        return UnitValue.INSTANCE;
    }
}
