package app.core;

import android.graphics.Canvas;

/** A canvas to draw on (Compose's Canvas over the platform's). */
public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void drawPath(android.graphics.Path path, android.graphics.Paint paint) {
        canvas.drawPath(path, paint);
    }

    /** Clips to the rect: op 1 intersects, 0 takes the rect out (Compose's ClipOp). */
    public void clipRect(BoundsRect rect, int op) {
        if (op == 1) {
            canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            canvas.clipOutRect(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
