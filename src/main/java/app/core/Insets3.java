/*
 * Holds four immutable int edge values, assigned once by the constructor in left, top, right,
 * bottom order.
 */
package app.core;

public final class Insets3 {

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public Insets3(int i, int i2, int i3, int i4) {
        super();
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }
}
