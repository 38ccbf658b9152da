/*
 * Draws the cached bitmap whole onto an offscreen scope's canvas, with its top-left at the bounds'
 * corner and at its own pixel size. It uses bitmap filtering, and the tint's colour filter when
 * one is given.
 */
package app.core;

import android.graphics.Paint;

/** Draws a border's offscreen image at its bounds' origin, tinted when a tint is given. */
public final class CachedBorderDraw implements OneArgFunction {
    private final BoundsRect bounds;
    private final ImageRef image;
    private final long imageSize;
    private final TintFilter tint;

    public CachedBorderDraw(BoundsRect bounds, ImageRef image, long imageSize, TintFilter tint) {
        this.bounds = bounds;
        this.image = image;
        this.imageSize = imageSize;
        this.tint = tint;
    }

    @Override
    public Object invoke(Object drawScope) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (tint != null) {
            paint.setColorFilter(tint.filter);
        }
        android.graphics.Canvas canvas = ((OffscreenDrawScope) drawScope).params.canvas.canvas;
        // imageSize packs the width in its high 32 bits and the height in its low 32; for example,
        // 0x0000006400000032 gives a 100 by 50 source.
        android.graphics.Rect source = new android.graphics.Rect(0, 0, (int) (imageSize >> 32), (int) imageSize);
        android.graphics.RectF target = new android.graphics.RectF(bounds.left, bounds.top,
                bounds.left + source.width(), bounds.top + source.height());
        canvas.drawBitmap(image.value.bitmap, source, target, paint);
        return kotlin.Unit.INSTANCE;
    }
}
