/*
 * A restart block that Compose keeps for one SectionSlider call. It holds that call's arguments
 * and flags, and each invoke runs SectionSlider again with them on the composer it is handed, so
 * the slider can recompose on its own.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts MusicPlayerUtils.SectionSlider with the same arguments. */
public final class SliderRestarter implements Function2 {
    private final float value;
    private final Function1 onValueChange;
    private final Callback0 onValueChangeFinished;
    private final long durationMs;
    private final List sections;
    private final Matcher2 modifier;
    private final boolean enabled;
    private final int changed;
    private final int defaults;

    public SliderRestarter(float value, Function1 onValueChange, Callback0 onValueChangeFinished, long durationMs, List sections,
            Matcher2 modifier, boolean enabled, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.durationMs = durationMs;
        this.sections = sections;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Setting bit 1 with changed | 1 forces the call not to skip, and updateChangedFlags turns
        // the saved flags into ones fit for the new pass. defaults is passed on as saved.
        MusicPlayerUtils.SectionSlider(value, onValueChange, onValueChangeFinished, durationMs, sections, modifier, enabled, (Composer) composer,
                ComposeUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
