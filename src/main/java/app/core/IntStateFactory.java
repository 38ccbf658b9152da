/*
 * Static helpers that pack and check Compose offsets and make an int state as a Counter. The
 * Button and OutlinedButton helpers pass every argument of material3's buttons on unchanged,
 * composer and flags included.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Int snapshot states and material3's Button and OutlinedButton, with their parameters in order. */
public final class IntStateFactory {
    private IntStateFactory() {
    }

    /** Whether a packed offset is specified (Compose's Offset.Unspecified holds two NaNs). */
    /** The offset (x, y) packed as Compose's Offset: x's bits high, y's low. */
    public static long offsetOf(float x, float y) {
        // floatToRawIntBits keeps each float's exact bits, and y is masked so its sign cannot fill
        // the high half. For example, offsetOf(1f, 0f) gives 0x3F800000_00000000.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /**
     * The value is valid only when neither half, as read back by OffsetUtils, is NaN, so an offset
     * with one NaN half is invalid too.
     */
    public static boolean isValid(long packed) {
        return !Float.isNaN(OffsetUtils.extractX(packed)) && !Float.isNaN(OffsetUtils.extractY(packed));
    }

    /**
     * Each call makes a new Counter holding value.
     */
    public static Counter mutableIntStateOf(int value) {
        return new Counter(value);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            androidx.compose.material3.ButtonColors colors, ButtonElevation elevation, BorderStroke border,
            PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer,
            int changed, int defaults) {
        // changed and defaults are Compose's bit masks for which arguments changed or take their
        // defaults, so they must line up with the arguments passed here.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            androidx.compose.material3.ButtonColors colors, ButtonElevation elevation, BorderStroke border,
            PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer,
            int changed, int defaults) {
        // The arguments go in the same order as for Button; only the composable called differs.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }
}
