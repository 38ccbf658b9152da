package app.core;

import androidx.core.graphics.ColorUtils;

/** androidx.core's ColorUtils under R8's name. */
public final class IE {
    private IE() {
    }

    /** color with its alpha set to alpha (0 to 255): ColorUtils.setAlphaComponent. */
    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
