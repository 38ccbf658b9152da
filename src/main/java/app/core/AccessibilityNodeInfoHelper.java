/*
 * Exposes AccessibilityNodeInfo getters, setters and one action constant as static methods with no
 * state of their own. Apart from the action constant, each method takes the node as its first
 * argument. Most methods call the matching AccessibilityNodeInfo method on that node directly. The
 * content-change duration pair instead goes through ContentChangeDurationReader and
 * ContentChangeDurationWriter and converts between java.time.Duration and a long of milliseconds,
 * so callers only deal in longs.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeInfoHelper {
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    public static long getDurationMillis(AccessibilityNodeInfo accessibilityNodeInfo) {
        // Duration.toMillis throws ArithmeticException if the duration that was read is too large
        // for a long count of milliseconds.
        return ContentChangeDurationReader.read(accessibilityNodeInfo).toMillis();
    }

    public static boolean hasInitialAccessibilityFocus(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.hasRequestInitialAccessibilityFocus();
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static void setBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.setBoundsInWindow(rect);
    }

    public static void setContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setContainerTitle(charSequence);
    }

    public static void setDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(z);
    }

    public static void setDurationMillis(AccessibilityNodeInfo accessibilityNodeInfo, long j) {
        // Duration.ofMillis accepts any long, negatives included, and the writer receives the
        // Duration rather than the raw count.
        ContentChangeDurationWriter.write(accessibilityNodeInfo, Duration.ofMillis(j));
    }

    public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo accessibilityNodeInfo, View view, boolean z) {
        accessibilityNodeInfo.setQueryFromAppProcessEnabled(view, z);
    }

    public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setRequestInitialAccessibilityFocus(z);
    }
}
