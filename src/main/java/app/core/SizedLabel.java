/*
 * Immutable label text with two float bounds; the constructor takes x before y.
 */
package app.core;

public final class SizedLabel {
    public final float boundsX;
    public final float boundsY;
    public final String label;

    public SizedLabel(String str, float f, float f2) {
        this.label = str;
        this.boundsY = f2;
        this.boundsX = f;
    }
}
