/*
 * Immutable four-sided inset values that convert to and from the platform Insets. The of factory
 * returns one shared EMPTY instance for all-zero sides. union takes the larger value on each side.
 * Equality and hashing compare all four sides by value.
 */
package app.core;

import android.graphics.Insets;

public final class EdgeInsets {
    /**
     * Built in the static block, so it exists before any call to of can return it.
     */
    public static final EdgeInsets EMPTY;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int l, int t, int r, int b) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    /**
     * Compares side by side, for example (1,5,0,0) and (3,2,0,0) give (3,5,0,0). The result also
     * goes through of, so two zero insets give EMPTY.
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        EdgeInsets result = EdgeInsets.of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
        return result;
    }

    /**
     * All-zero input reuses EMPTY and allocates nothing. Any nonzero side produces a new instance.
     */
    public static EdgeInsets of(int l, int t, int r, int b) {
        if (l == 0 && t == 0 && r == 0 && b == 0) {
            return EdgeInsets.EMPTY;
        }
        return new EdgeInsets(l, t, r, b);
    }

    public static EdgeInsets fromInsets(Insets platformInsets) {
        EdgeInsets result = EdgeInsets.of(platformInsets.left, platformInsets.top, platformInsets.right, platformInsets.bottom);
        return result;
    }

    public final Insets toPlatformInsets() {
        Insets application = InsetsFactory.of(this.left, this.top, this.right, this.bottom);
        return application;
    }

    @Override
    public final boolean equals(Object other) {
        // An instance is equal to itself without any field checks.
        if (this == other) {
            return true;
        }
        if (other != null) {
            // Requires the exact same class, so a subclass instance never counts as equal.
            if (EdgeInsets.class == other.getClass()) {
                EdgeInsets insets = (EdgeInsets)other;
                if (this.bottom != insets.bottom) {
                    return false;
                }
                if (this.left != insets.left) {
                    return false;
                }
                if (this.right != insets.right) {
                    return false;
                }
                return this.top == insets.top;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines left, top, right and bottom with factor 31 in that order, so equal insets hash
        // the same.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        String str = "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
        return str;
    }

    static {
        EdgeInsets insets = new EdgeInsets(0, 0, 0, 0);
        EMPTY = insets;
    }
}
