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
}
