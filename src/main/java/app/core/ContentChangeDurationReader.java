package app.core;

/**
 * Reads the least time between an accessibility node's content changes (API 34).
 */
public final class ContentChangeDurationReader {
    public static java.time.Duration read(android.view.accessibility.AccessibilityNodeInfo info) {
        return info.getMinDurationBetweenContentChanges();
    }
}
