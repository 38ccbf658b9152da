package app.core;

import androidx.core.graphics.ColorUtils;

/** AndroidX's ColorUtils under the name the card preview calls. */
public final class ColorTools {
    private ColorTools() {
    }

    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
