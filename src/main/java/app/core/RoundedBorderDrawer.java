/*
 * Draws a wrapped glyph box shifted right by the border space and thickness, then strokes a
 * rounded rectangle around the area, restoring the canvas stroke afterwards.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class RoundedBorderDrawer extends BorderedNode {
    @Override
    public final void draw(Canvas2 canvas, float f, float f2) {
        float d = this.space + f;
        float i = this.thickness;
        float f3 = (float) i;
        this.box.draw(canvas, d + f3, f2);
        StrokeStyle e = canvas.getStroke();
        float f4 = (float) i;
        canvas.setStroke(new StrokeStyle(f4));
        // Insetting by half the stroke keeps the line inside the outer bounds, and the radius is
        // half the shorter side, giving fully round ends. Example: width 100, height 20, depth 4,
        // thickness 2 give a 98 by 22 rectangle with radius min(98, 22)/2 = 11.
        float f5 = f4 / 2.0f;
        float min = Math.min(((float) this.width) - f4, (this.height + ((float) this.depth)) - f4) * 0.5f;
        float f6 = f + f5;
        float f7 = f2 - ((float) this.height);
        float f8 = f5 + f7;
        float f9 = ((float) this.width) - f4;
        float f10 = (this.height + ((float) this.depth)) - f4;
        Paint paint = (Paint) canvas.paint;
        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = (RectF) canvas.rect;
        rectF.set(f6, f8, f9 + f6, f10 + f8);
        ((Canvas) canvas.canvas).drawRoundRect(rectF, min, min, paint);
        // Restores the saved stroke so later drawing is unaffected.
        canvas.setStroke(e);
    }

    @Override
    public final int getLastFontId() {
        return this.box.getLastFontId();
    }

    public RoundedBorderDrawer(Glyph box, float f, float f2) {
        super(box, f, f2);
    }
}
