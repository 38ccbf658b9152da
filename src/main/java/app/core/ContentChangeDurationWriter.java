package app.core;

/**
 * Sets the least time between an accessibility node's content changes (API 34).
 */
public final class ContentChangeDurationWriter {
    public static void write(android.view.accessibility.AccessibilityNodeInfo info, java.time.Duration duration) {
        info.setMinDurationBetweenContentChanges(duration);
    }
}
