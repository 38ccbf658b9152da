package app.core;

/** How a shape is drawn (Compose's DrawStyle): filled or stroked. */
public abstract class DrawStyle {
    /** Sets paint up for this style. */
    public abstract void applyTo(android.graphics.Paint paint);
}
