/*
 * Holds an immutable set of twelve colors stored as longs, paired as a base color and its
 * on-color, and compares and hashes them field by field. equals treats two sets as equal only if
 * ColorValue.equalsColor agrees for all twelve pairs. hashCode folds the same twelve fields, so a
 * field added to the constructor must also be added to both methods.
 */
package app.core;

public final class ThemeColors {
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long tertiary;
    public final long onTertiary;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long error;
    public final long onError;

    public ThemeColors(long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long onTertiary, long background, long onBackground, long surface, long onSurface, long error, long onError) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.error = error;
        this.onError = onError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ThemeColors)) {
            return false;
        }
        ThemeColors themeColors = (ThemeColors) other;
        // Comparison stops at the first pair that differs, checking primary first.
        return ColorValue.equalsColor(this.primary, themeColors.primary) && ColorValue.equalsColor(this.onPrimary, themeColors.onPrimary) && ColorValue.equalsColor(this.secondary, themeColors.secondary) && ColorValue.equalsColor(this.onSecondary, themeColors.onSecondary) && ColorValue.equalsColor(this.tertiary, themeColors.tertiary) && ColorValue.equalsColor(this.onTertiary, themeColors.onTertiary) && ColorValue.equalsColor(this.background, themeColors.background) && ColorValue.equalsColor(this.onBackground, themeColors.onBackground) && ColorValue.equalsColor(this.surface, themeColors.surface) && ColorValue.equalsColor(this.onSurface, themeColors.onSurface) && ColorValue.equalsColor(this.error, themeColors.error) && ColorValue.equalsColor(this.onError, themeColors.onError);
    }

    @Override
    public final int hashCode() {
        int unspecifiedId = ColorValue.UNSPECIFIED_ID;
        // Starts from LongHasher.hash(primary) times 31, then folds onPrimary through error in
        // declaration order using HashUtils.mix with a factor of 31, and finally adds
        // LongHasher.hash(onError). Reordering the fields changes every hash value.
        return LongHasher.hash(this.onError) + HashUtils.mix(this.error, HashUtils.mix(this.onSurface, HashUtils.mix(this.surface, HashUtils.mix(this.onBackground, HashUtils.mix(this.background, HashUtils.mix(this.onTertiary, HashUtils.mix(this.tertiary, HashUtils.mix(this.onSecondary, HashUtils.mix(this.secondary, HashUtils.mix(this.onPrimary, LongHasher.hash(this.primary) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
