package app.core;

import android.graphics.Typeface;

/**
 * Compose's font synthesis: a font lighter than 600 asked for at 600 or more is made bold when
 * synthesis allows weight (bit 1), and a normal font asked for in italic is slanted when it allows
 * style (bit 2).
 */
public final class SynthesisHelper {
    private SynthesisHelper() {
    }

    public static Object synthesize(int synthesis, Object typeface, FontEntry font, WeightValue weight, int style) {
        boolean bold = (synthesis & 1) != 0 && weight.weight >= 600 && font.weight.weight < 600;
        boolean italic = (synthesis & 2) != 0 && style == 1 && font.style != 1;
        if (!(typeface instanceof Typeface) || (!bold && !italic)) {
            return typeface;
        }
        return TypefaceFactory.INSTANCE.createTypeface((Typeface) typeface, bold ? weight.weight : font.weight.weight, italic || font.style == 1);
    }
}
