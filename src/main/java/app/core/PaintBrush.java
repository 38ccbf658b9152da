package app.core;

/** What a shape is painted with (Compose's Brush). */
public abstract class PaintBrush {
    /** Sets paint up to paint with this brush. */
    public abstract void applyTo(android.graphics.Paint paint);
}
