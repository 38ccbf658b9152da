package app.core;

/** Compose colour constants and Color.copy(alpha), as packed colour longs, under the player's name. */
public final class Palette {
    public static final long WHITE = ColorValue.WHITE;
    public static final long GRAY = ColorValue.GRAY;
    public static final long LIGHT_GRAY = ColorValue.LIGHT_GRAY;
    public static final long TRANSPARENT = ColorValue.TRANSPARENT;
    /** The app's purple that its filled action buttons use (the payment filter's apply button's 0xFFA566E8). */
    public static final long accent = LazyFactory.color(0xFFA566E8L);

    private Palette() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValue.copy(alpha, color);
    }
}
