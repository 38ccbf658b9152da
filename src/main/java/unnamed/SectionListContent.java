/*
 * Captures one a_2.r call for a section row and repeats it when invoked with a composer, returning
 * Unit. The row number, section, highlight and selection state, favourite flag and click callback
 * are passed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import app.core.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.podcast.SectionList;

public final class SectionListContent extends Lambda implements Function2 {
    public final int $number;
    public final SectionList $section;
    public final boolean $highlighted;
    public final boolean $selected;
    public final Boolean $isFavorite;
    public final Function0 $onClick;
    public final int $$changed;

    public SectionListContent(int number, SectionList section, boolean highlighted, boolean selected,
            Boolean isFavorite, Function0 onClick, int changed) {
        super(2);
        this.$number = number;
        this.$section = section;
        this.$highlighted = highlighted;
        this.$selected = selected;
        this.$isFavorite = isFavorite;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored flags before normalising, so stored flags of 0 become 1.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        Boolean isFavorite = this.$isFavorite;
        Function0 onClick = this.$onClick;
        io.sentry.config.a_2.r(this.$number, this.$section, this.$highlighted, this.$selected, isFavorite, onClick,
                composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
