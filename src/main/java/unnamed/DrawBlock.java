/*
 * Draws a border by filling an Android path on the draw scope's canvas, with a new anti-aliased
 * Paint that the brush configures on every call.
 */
package unnamed;

import android.graphics.Paint;

import app.core.GenericOutline;
import app.core.OffscreenDrawScope;
import app.core.OneArgFunction;
import app.core.PaintBrush;
import app.core.PlatformPath;

/** Fills a border's path with its brush: kind 13 a generic outline (its path), 14 a rounded border's path. */
public final class DrawBlock implements OneArgFunction {
    private final Object path;
    public final int kind;
    private final Object brush;

    public DrawBlock(Object path, int kind, Object brush) {
        this.path = path;
        this.kind = kind;
        this.brush = brush;
    }

    @Override
    public Object invoke(Object drawScope) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ((PaintBrush) brush).applyTo(paint);
        // Set after applyTo, so the path is filled whatever style the brush left on the paint.
        paint.setStyle(Paint.Style.FILL);
        ((OffscreenDrawScope) drawScope).params.canvas.canvas.drawPath(((PlatformPath) (kind == 13 ? ((GenericOutline) path).path : path)).internalPath, paint);
        return kotlin.Unit.INSTANCE;
    }
}
