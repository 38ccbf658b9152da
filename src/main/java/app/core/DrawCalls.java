package app.core;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Compose's DrawScope.drawRect and drawPath with their defaults (the mask's bits), on the scope's canvas. */
public final class DrawCalls {
    private DrawCalls() {
    }

    /** Replaces the pixels of size from the origin with color (alpha and style are defaulted by bits 3 and 4). */
    public static void drawRectDefault(OffscreenDrawScope scope, long color, long size, float alpha, DrawStyle style, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorUtils.toArgb(color));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        if ((mask & 8) == 0) {
            paint.setAlpha(Math.round(alpha * 255));
        }
        ((mask & 16) != 0 || style == null ? FillStyle.INSTANCE : style).applyTo(paint);
        scope.params.canvas.canvas.drawRect(0.0F, 0.0F, SizeUnpack.width(size), SizeUnpack.height(size), paint);
    }

    /** Draws path with brush (alpha defaulted by bit 2, style by bit 3 or when null: a fill). */
    public static void drawPathDefault(OffscreenDrawScope scope, DrawPath path, PaintBrush brush, float alpha, DrawStyle style, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(paint);
        if ((mask & 4) == 0) {
            paint.setAlpha(Math.round(alpha * 255));
        }
        ((mask & 8) != 0 || style == null ? FillStyle.INSTANCE : style).applyTo(paint);
        scope.params.canvas.canvas.drawPath(((PlatformPath) path).internalPath, paint);
    }
}
