/*
 * Holds six float values, one per interaction condition, and in Compose picks and animates
 * whichever fits the current state. When no channel is given, rememberColor returns a remembered
 * constant state. When a channel is given, it collects the channel's events into a remembered list
 * and maps the last event and the enabled flag to a target value. It then launches an animation
 * toward that target and returns the animatable's value state. Each startReplaceGroup must be
 * matched by endReplaceGroup on every return path.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
public final class ContentColors {
    public final float enabled;
    public final float checked;
    public final float unchecked;
    public final float disabled;
    public final float error;
    public final float focused;

    public ContentColors(float enabled, float checked, float unchecked, float disabled, float error, float focused) {
        this.enabled = enabled;
        this.checked = checked;
        this.unchecked = unchecked;
        this.disabled = disabled;
        this.error = error;
        this.focused = focused;
    }

    /**
     * The remembered slots are read in a fixed order (event list, collector, animatable,
     * animation), so adding or reordering a remember step shifts which value each read returns.
     */
    public final ValueHolder2 rememberColor(boolean enabled, ChannelHolder channel, Composer composer, int changedFlags) {
        ComposerImpl composition = (ComposerImpl) composer;
        composition.startReplaceGroup(-1763481333);
        composition.startReplaceGroup(-734838460);
        EmptySentinelType empty = Empty.VALUE;
        float target = this.enabled;
        // With no channel there are no events, so the state is created once from the enabled value
        // and never animated; both groups are closed before returning.
        if (channel == null) {
            Object remembered = composition.rememberedValue();
            if (remembered == empty) {
                remembered = LazyFactory.createState(new Dimension(target), LazyMode.DEFAULT);
                composition.updateRememberedValue(remembered);
            }
            MutableValueHolder state = (MutableValueHolder) remembered;
            composition.endReplaceGroup();
            composition.endReplaceGroup();
            return state;
        }
        composition.endReplaceGroup();
        // changedFlags packs per-parameter change bits: the code reads mask 14 for enabled, 112
        // for channel and 896 for this, and dirty keeps only those three fields.
        int dirty = changedFlags & 896 | (changedFlags & 14 | changedFlags & 112);
        Object rememberedTargets = composition.rememberedValue();
        if (rememberedTargets == empty) {
            rememberedTargets = new StreamRequest();
            composition.updateRememberedValue(rememberedTargets);
        }
        StreamRequest targets = (StreamRequest) rememberedTargets;
        // A field value of 0 gives 0^48=48>32, so composer.changed(channel) decides. A value of 32
        // forces true. A value of 16 gives 16^48=32, which is not above 32, so the result is
        // false.
        boolean channelChanged = (dirty & 112 ^ 48) > 32 && composition.changed(channel) || (dirty & 48) == 32;
        Object collector = composition.rememberedValue();
        // A new collector is remembered on first composition or when the channel changes; the
        // effect below is keyed on the channel.
        if (channelChanged || collector == empty) {
            collector = new LaunchCollector(channel, targets, null);
            composition.updateRememberedValue(collector);
        }

        EffectRunner.launchedEffect(composition, (SuspendFunction2) collector, channel);
        UiEvent2 main = (UiEvent2) ListExtensions.lastOrNull(targets);
        // A disabled state always uses focused. Otherwise the last event's type selects checked,
        // disabled, unchecked or error, and no event or an unmatched one falls back to enabled;
        // for example, an enabled state whose last event is a HoverEvent yields this.disabled.
        float targetValue = !enabled ? this.focused : (main instanceof TimestampWrapper) ? this.checked : (main instanceof HoverEvent) ? this.disabled : (main instanceof NoOpMarker) ? this.unchecked : (main instanceof NoopTrait) ? this.error : target;
        Object rememberedAnimatable = composition.rememberedValue();
        if (rememberedAnimatable == empty) {
            // The animatable is created once from the first target; later targets reach it only
            // through AnimateToTarget.
            rememberedAnimatable = new SavedState(new Dimension(targetValue), ValueConverters.DIMENSION, null, 12);
            composition.updateRememberedValue(rememberedAnimatable);
        }
        SavedState animatable = (SavedState) rememberedAnimatable;

        Dimension targetKey = new Dimension(targetValue);
        // Non-short-circuit | makes every changed call run, so each input's slot is recorded on
        // every composition; the enabled and this checks use their dirty fields the same way the
        // channel check does.
        boolean inputsChanged = composition.changedInstance(animatable) | composition.changed(targetValue)
                | ((dirty & 14 ^ 6) > 4 && composition.changed(enabled) || (dirty & 6) == 4)
                | (((dirty & 896 ^ 384) <= 256 || !composition.changed(this)) && (dirty & 384) != 256 ? false : true)
                | composition.changedInstance(main);
        Object animation = composition.rememberedValue();
        if (inputsChanged || animation == empty) {
            AnimateToTarget task = new AnimateToTarget(animatable, targetValue, enabled, this, main, null);
            composition.updateRememberedValue(task);
            animation = task;
        }

        // Keying the effect on the target value restarts the animation whenever the target
        // changes.
        EffectRunner.launchedEffect(composition, (SuspendFunction2) animation, targetKey);
        AnimatedValueState flow = animatable.valueState;
        composition.endReplaceGroup();
        return flow;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares enabled, checked, unchecked, disabled and focused through
        // Dimension.areEqual.
        if(this == other) {
            return true;
        }
        if(other == null || !(other instanceof ContentColors)) {
            return false;
        }
        if(!Dimension.areEqual(this.enabled, ((ContentColors)other).enabled)) {
            return false;
        }
        if(!Dimension.areEqual(this.checked, ((ContentColors)other).checked)) {
            return false;
        }
        if(!Dimension.areEqual(this.unchecked, ((ContentColors)other).unchecked)) {
            return false;
        }
        if(!Dimension.areEqual(this.disabled, ((ContentColors)other).disabled)) {
            return false;
        }
        if(!Dimension.areEqual(this.focused, ((ContentColors)other).focused)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds enabled, checked, unchecked and disabled through HashUtils.combineFloat with 31 at
        // each step, then adds focused's raw bits.
        return HashUtils.combineFloat(HashUtils.combineFloat(HashUtils.combineFloat(Float.floatToIntBits(this.enabled) * 0x1F, this.checked, 0x1F), this.unchecked, 0x1F), this.disabled, 0x1F) + Float.floatToIntBits(this.focused);
    }
}
