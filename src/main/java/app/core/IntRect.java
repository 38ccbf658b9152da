/*
 * Mutable integer rectangle whose no-argument constructor leaves all four edges at zero.
 */
package app.core;

public final class IntRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public IntRect() {
    }

    /**
     * No ordering between left and right, or between top and bottom, is enforced.
     */
    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
