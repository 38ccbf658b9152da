/*
 * Builds a lookup table from each BlendMode ordinal to a fixed case number from 1 to 29, so code
 * can switch on a stable integer instead of on the enum itself. Each assignment sits in its own
 * try block, so a constant the running platform lacks leaves only its own slot unset and does not
 * abort the static initializer. Slots that are never assigned stay 0, which matches none of the
 * numbers 1 to 29.
 */
package app.core;

import android.graphics.BlendMode;

public abstract class BlendModeMapping {
    /**
     * Indexed by BlendMode.ordinal(); holds 1 to 29 in the order assigned below, or 0 for an
     * ordinal that got no number.
     */
    public static final int[] $SwitchMap$android$graphics$BlendMode;

    static {
        // Sized from the running platform's values(), so every ordinal that exists there indexes
        // in range.
        int[] is = new int[BlendMode.values().length];
        try {
            // For example, CLEAR gets 1, whatever its ordinal happens to be.
            is[BlendMode.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlendMode.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry has been tried. The array is shared, so any write to it
        // would change every later lookup.
        $SwitchMap$android$graphics$BlendMode = is;
    }
}
