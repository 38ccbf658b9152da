package app.core;

import android.graphics.ColorFilter;

/** A tint by colour and blend mode (Compose's BlendModeColorFilter), with the platform filter it makes. */
public final class TintFilter {
    public final long color;
    public final int blendMode;
    public final ColorFilter filter;

    public TintFilter(long color, int blendMode, ColorFilter filter) {
        this.color = color;
        this.blendMode = blendMode;
        this.filter = filter;
    }
}
