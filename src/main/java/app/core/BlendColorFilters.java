package app.core;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

/** Blend-mode colour filters by API level: api29 makes the platform's BlendModeColorFilter. */
public final class BlendColorFilters {
    public static final BlendColorFilters api29 = new BlendColorFilters();

    private BlendColorFilters() {
    }

    public ColorFilter create(long color, int blendMode) {
        return new BlendModeColorFilter(ColorUtils.toArgb(color), BlendModes.toBlendMode(blendMode));
    }
}
