/*
 * Provides a helper that animates a packed color value through AnimateAsState. It reuses a
 * remembered converter and rebuilds it only when the target's color space changes.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
public abstract class ColorAnimationKt {

    static {
        ChannelKt.springSpec(0.0f, 7, null);
    }

    public static final ReadableState animateColor(long value, AnimationSpec animationSpec, Composer composer, int i) {
        ColorSpace e = ColorValue.getColorSpace(value);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean g = composerImpl.changed(e);
        Object o = composerImpl.rememberedValue();
        // The converter is rebuilt when the color space differs from the previous call or nothing
        // has been remembered yet, so animating between colors of one space keeps a single
        // converter.
        if (g || o == Empty.VALUE) {
            ValueConverter defaultConverter = ValueConverters.DEFAULT;
            ValueConverter created = new ValueConverter(ConverterFunctions.colorToVector, new SwitchLambda2(14, ColorValue.getColorSpace(value)));
            composerImpl.updateRememberedValue(created);
            o = created;
        }
        ValueConverter converter = (ValueConverter) o;

        ColorValue colorValue = new ColorValue(value);

        // The flag argument keeps bits 4 to 6 of i, shifted up by three: i = 0x70 gives 0x380
        // (896), and any bits outside that window are dropped.
        ReadableState c = AnimateAsState.animateValueAsState(colorValue, converter, animationSpec, null, "ColorAnimation", null, composerImpl, (i << 3) & 896, 8);

        return c;
    }
}
