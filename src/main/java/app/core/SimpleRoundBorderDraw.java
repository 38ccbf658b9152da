/*
 * Holds one border's values and draws them on each call with an OffscreenDrawScope: invoke makes a
 * new anti-aliased Paint, lets the brush set it, sets fill or stroke style, then draws one round
 * rectangle on the scope's canvas.
 */
package app.core;

import android.graphics.Paint;

/**
 * Draws a border round a rectangle whose corners share one radius: filled over the whole size when
 * the stroke would cover it, else stroked round the inset rectangle with the radius less half the stroke.
 */
public final class SimpleRoundBorderDraw implements OneArgFunction {
    private final boolean fillArea;
    private final PaintBrush brush;
    private final long cornerRadius;
    private final float halfStroke;
    private final float strokeWidth;
    private final long topLeft;
    private final long borderSize;
    private final StrokeStyle style;

    public SimpleRoundBorderDraw(boolean fillArea, PaintBrush brush, long cornerRadius, float halfStroke, float strokeWidth,
            long topLeft, long borderSize, StrokeStyle style) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.style = style;
    }

    @Override
    public Object invoke(Object drawScope) {
        OffscreenDrawScope scope = (OffscreenDrawScope) drawScope;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(paint);
        // cornerRadius is a packed pair, which RadiusPair splits into the x and y radius.
        float rx = RadiusPair.x(cornerRadius);
        float ry = RadiusPair.y(cornerRadius);
        if (fillArea) {
            FillStyle.INSTANCE.applyTo(paint);
            scope.params.canvas.canvas.drawRoundRect(0.0F, 0.0F, SizeUnpack.width(scope.size()),
                    SizeUnpack.height(scope.size()), rx, ry, paint);
        } else {
            style.applyTo(paint);
            // topLeft holds x in its high 32 bits and y in its low 32, the layout SizePack uses,
            // and the int casts keep each half's bits.
            float left = Float.intBitsToFloat((int) (topLeft >> 32));
            float top = Float.intBitsToFloat((int) topLeft);
            // Math.max stops a stroke wider than the corner from giving a negative radius: rx 4
            // with halfStroke 6 draws with 0, not -2.
            scope.params.canvas.canvas.drawRoundRect(left, top, left + SizeUnpack.width(borderSize),
                    top + SizeUnpack.height(borderSize), Math.max(0.0F, rx - halfStroke), Math.max(0.0F, ry - halfStroke), paint);
        }
        return kotlin.Unit.INSTANCE;
    }
}
