/*
 * Holds a default animation spec and remembers a BorderStrokeNode built from a flag, an amount and
 * a color state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
public abstract class RememberedStateDefaults {
    public static final AnimationSpecDef DEFAULT_SPEC = new AnimationSpecDef(15, EasingCurves.defaultCurve, 2);

    public static final BorderStrokeNode rememberState(boolean flag, final float amount, final long durationState, final Composer composer, final int n) {
        final MutableState colorState = LazyFactory.rememberUpdated(new DurationState(durationState), composer);
        // n carries the caller's change bits. For flag, a masked value of 0 or 8 asks the
        // composer, 2 means unchanged and 4 means changed; amount uses 0x70 with 0x30 and 0x20 in
        // the same way.
        final boolean $changed = (((n & 0xE) ^ 0x6) > 4 && ((ComposerImpl)composer).changed(flag)) || (n & 0x6) == 0x4;
        boolean $changed2 = false;
        boolean b2;
        // The non-short-circuit | keeps the amount check running even when flag has already
        // changed.
        if ($changed | (((n & 0x70) ^ 0x30) > 32 && ((ComposerImpl)composer).changed(amount) || (n & 0x30) == 0x20)) {
            $changed2 = true;
        }
        b2 = $changed2;
        final Object p = ((ComposerImpl)composer).rememberedValue();
        // durationState is not part of the key: the node holds colorState, so only a change in
        // flag or amount rebuilds it.
        if (b2 || p == Empty.MARKER) {
            final BorderStrokeNode borderStrokeNode = new BorderStrokeNode(flag, amount, colorState);
            ((ComposerImpl)composer).updateRememberedValue(borderStrokeNode);
            return borderStrokeNode;
        }
        return (BorderStrokeNode)p;
    }
}
