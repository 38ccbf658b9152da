package app.core;

import androidx.compose.ui.graphics.ColorKt;

/**
 * A packed Compose colour kept as an object (Compose's boxed Color), for states that hold one.
 */
public final class DurationState {
    public static final long TRANSPARENT = ColorKt.Color(0x00000000L);
    public static final long BLACK = ColorKt.Color(0xFF000000L);
    public static final long black = BLACK;
    public static final long DARK_GRAY = ColorKt.Color(0xFF444444L);
    public static final long darkGray = DARK_GRAY;
    public static final long GRAY = ColorKt.Color(0xFF888888L);
    public static final long gray = GRAY;
    public static final long LIGHT_GRAY = ColorKt.Color(0xFFCCCCCCL);
    public static final long WHITE = ColorKt.Color(0xFFFFFFFFL);
    public static final long white = WHITE;
    /** Color.Unspecified: no colour space, all components 0. */
    public static final long UNSPECIFIED = 16L;
    /**
     * The filter panel's colours (FilterPanelContent): its header and footer backgrounds, its title
     * and its secondary texts. No file gives their values; they are the panel's white, black and gray.
     */
    public static final long headerBackground = WHITE;
    public static final long footerBackground = WHITE;
    public static final long titleText = BLACK;
    public static final long secondaryText = GRAY;
    public final long value;

    public DurationState(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DurationState && ((DurationState) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
