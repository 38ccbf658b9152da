/*
 * Character span that gives covered text a shadow by setting the paint's shadow layer from stored
 * radius, offsets and color.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextShadowSpan extends CharacterStyle {
    public final int shadowColor;
    public final float dx;
    public final float dy;
    public final float radius;

    /**
     * Parameter order is dx, dy, radius, color, while setShadowLayer takes radius first.
     */
    public TextShadowSpan(float dx, float dy, float radius, int color) {
        this.shadowColor = color;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.shadowColor);
    }
}
