/*
 * Mutable holder for text style settings, with six heading size scales ordered from 2 down to
 * 0.67.
 */
package app.core;

import android.graphics.Typeface;

public final class TextStyleState {
    public static final float[] HEADING_SCALES = {2f, 1.5f, 1.17f, 1f, 0.83f, 0.67f};
    public int textSize;
    public int alignment;
    public int textColor;
    public int style;
    public int lineHeight;
    public int maxLines;
    public Typeface typeface;
    public int gravity;
}
