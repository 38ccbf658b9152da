/*
 * Draws a rectangle on the Android canvas of the offscreen scope it is invoked with. A new
 * anti-aliased Paint gets the brush and then the style. The rectangle runs from the unpacked start
 * to the start plus the unpacked size.
 */
package app.core;

import android.graphics.Paint;

/** Draws a rectangle border: size from the packed start offset, in style (a fill or a stroke). */
public final class RectBorderDraw implements OneArgFunction {
    private final PaintBrush brush;
    private final long start;
    private final long size;
    private final DrawStyle style;
    public final int kind;

    public RectBorderDraw(PaintBrush brush, long start, long size, DrawStyle style, int kind) {
        this.brush = brush;
        this.start = start;
        this.size = size;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(paint);
        style.applyTo(paint);
        // start holds the float bits of left in its high 32 bits and those of top in its low 32
        // bits.
        float left = Float.intBitsToFloat((int) (start >> 32));
        float top = Float.intBitsToFloat((int) start);
        ((OffscreenDrawScope) drawScope).params.canvas.canvas.drawRect(left, top, left + SizeUnpack.width(size),
                top + SizeUnpack.height(size), paint);
        return kotlin.Unit.INSTANCE;
    }
}
