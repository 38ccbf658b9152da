/*
 * Draws a glyph node inside a stroked rectangular frame, with filled shadow strips along the
 * bottom and right edges. The strips are paddingOffset thick, and the frame is shrunk by the same
 * amount. The stroke style is saved before drawing and restored at the end.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class BorderedBoxDrawable extends BorderedNode {

    /**
     * Shadow thickness, and how far the frame is pulled in on the right and bottom. At 0 the
     * strips have no thickness.
     */
    public float paddingOffset;

    public BorderedBoxDrawable(Glyph glyph, float f, float f2) {
        super(glyph, f, f2);
    }

    @Override
    public final int getFontId() {
        return content.getFontId();
    }

    @Override
    public final void draw(DrawingContext context, float x, float y) {
        // Starts as borderWidth and is halved once the content is drawn. A stroke is centred on
        // its path, so insetting the rectangle by half the border keeps the outer edge at x.
        float halfBorder = borderWidth;

        // The content is shifted right past the left padding and the border. y is passed through
        // unchanged.
        content.draw(context, x + paddingLeft + borderWidth, y);
        halfBorder /= 2;
        StrokeStyle strokeStyle = new StrokeStyle(borderWidth);
        // The previous style is kept so it can be restored after the frame and shadows.
        StrokeStyle saveStyle = context.saveStyle();
        context.setStrokeState(strokeStyle);
        Canvas canvas = (Canvas) context.nativeCanvas;
        Paint paint = (Paint) context.paint;
        paint.setStyle(Paint.Style.STROKE);
        // Frame
        float left = x + halfBorder;
        float top = y - this.paddingTop + halfBorder;
        float frameHeight = this.paddingTop + this.height - this.paddingOffset - this.borderWidth;
        canvas.drawRect(left, top, left + (this.width - this.paddingOffset - this.borderWidth), frameHeight + top, paint);
        // The absolute reciprocal of the density scale, e.g. 0.5 at scale 2. It sets the new
        // stroke width and nudges both strips left and up.
        float density = (float) Math.abs(1.0 / context.getDensity().scale);
        context.setStrokeState(new StrokeStyle(density));
        // Bottom shadow
        float bottomLeft = x + this.paddingOffset - density;
        // The bottom strip sits paddingOffset above the node's bottom edge (less the nudge) and is
        // paddingOffset tall.
        float bottomTop = this.height + y - this.paddingOffset - density;
        float bottomWidth = this.width - this.paddingOffset;
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        canvas.drawRect(bottomLeft, bottomTop, bottomLeft + bottomWidth, bottomTop + this.paddingOffset, paint);
        // Right shadow
        float rightLeft = x + this.width - this.paddingOffset - density;
        // The right strip starts paddingOffset below the frame's top. This leaves the top-right
        // corner uncovered so the shadow looks offset.
        float rightTop = y - this.paddingTop + halfBorder + this.paddingOffset;
        float rightHeight = this.height + this.paddingTop - 2.0F * this.paddingOffset - halfBorder;
        paint.setStyle(style);
        canvas.drawRect(rightLeft, rightTop, rightLeft + this.paddingOffset, rightTop + rightHeight, paint);

        context.setStrokeState(saveStyle);
    }
}
