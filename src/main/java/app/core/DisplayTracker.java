package app.core;

import android.view.Display;

import androidx.media3.common.C;

/**
 * The refresh rate of the default display as media3's VideoFrameReleaseHelper keeps it: the vsync
 * duration, and the offset at 80% of it, in nanoseconds (C.TIME_UNSET while the display is unknown).
 */
public final class DisplayTracker {
    public long vsyncDurationNs = C.TIME_UNSET;
    public long vsyncOffsetNs = C.TIME_UNSET;

    public static void updateDisplay(DisplayTracker owner, Display display) {
        if (display != null) {
            owner.vsyncDurationNs = (long) (1_000_000_000L / (double) display.getRefreshRate());
            owner.vsyncOffsetNs = owner.vsyncDurationNs * 80 / 100;
        } else {
            owner.vsyncDurationNs = C.TIME_UNSET;
            owner.vsyncOffsetNs = C.TIME_UNSET;
        }
    }
}
