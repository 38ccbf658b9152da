/*
 * The content lambda that SectionSlider gives its BoxWithConstraints. It keeps the slider's value,
 * callbacks, duration, sections and two track colours. Each invoke passes the instance itself,
 * with the scope and composer, to SectionSliderTrack, so every value reaches it through one
 * argument.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** MusicPlayerUtils.SectionSlider's content: PlayerScreensKt.SectionSliderTrack. */
public final class SliderTrackContent implements Function3 {
    /**
     * Every field is public and final. Each is set once when this content is built and is read
     * through the instance handed to SectionSliderTrack.
     */
    public final float value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final long durationMs;
    public final List sections;
    public final long inactiveColor;
    public final long activeColor;

    public SliderTrackContent(float value, Function1 onValueChange, boolean enabled, Function0 onValueChangeFinished, long durationMs,
            List sections, long inactiveColor, long activeColor) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.onValueChangeFinished = onValueChangeFinished;
        this.durationMs = durationMs;
        this.sections = sections;
        this.inactiveColor = inactiveColor;
        this.activeColor = activeColor;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        PlayerScreensKt.SectionSliderTrack(this, (BoxWithConstraintsScope) scope, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
