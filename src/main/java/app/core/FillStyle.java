/*
 * One shared style, INSTANCE, that sets a paint to fill shapes; the private constructor allows no
 * other.
 */
package app.core;

/** Filling a shape (Compose's Fill). */
public final class FillStyle extends DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
    }

    @Override
    public void applyTo(android.graphics.Paint paint) {
        paint.setStyle(android.graphics.Paint.Style.FILL);
    }
}
