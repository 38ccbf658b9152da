package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Scales the font metrics so that the line height becomes the given height, rounded up to an integer.
 */
public final class ScaledLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public ScaledLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fmi) {
        int currentHeight = fmi.descent - fmi.ascent;
        // Metrics of zero or negative height are left alone, which also avoids dividing by zero.
        if (currentHeight <= 0) {
            return;
        }
        int height = (int) (float) Math.ceil(this.lineHeight);

        int descent = fmi.descent;
        // The descent is scaled by the same ratio and the ascent takes the rest. With ascent -8,
        // descent 2 and height 20, descent becomes 4 and ascent -16.
        int adjust = (int) Math.ceil((double) descent * (height * 1.0f / currentHeight));
        fmi.descent = adjust;
        fmi.ascent = adjust - height;
    }
}
