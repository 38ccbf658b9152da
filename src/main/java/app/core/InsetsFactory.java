/*
 * Builds a platform Insets from four edge values, in left, top, right, bottom order.
 */
package app.core;

/**
 * Makes the platform's Insets.
 */
public final class InsetsFactory {
    public static android.graphics.Insets of(int left, int top, int right, int bottom) {
        return android.graphics.Insets.of(left, top, right, bottom);
    }
}
