/*
 * Insets with all four sides fixed at zero, whatever the density or layout direction. Methods a,
 * d, c and b return left, top, right and bottom. Because equals and hashCode compare only these
 * constant sides, every instance equals every other.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class Insets2 implements Ea2 {
    public final int left = 0;
    public final int top = 0;
    public final int right = 0;
    public final int bottom = 0;

    @Override
    public int a(Density scope, LayoutDirection direction) {
        return this.left;
    }

    @Override
    public int b(Density scope) {
        return this.bottom;
    }

    @Override
    public int c(Density scope, LayoutDirection direction) {
        return this.right;
    }

    @Override
    public int d(Density scope) {
        return this.top;
    }

    public int hashCode() {
        // Standard 31-multiplier combination; with four zeros the result is always 0.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Insets2)) {
            return false;
        }
        Insets2 th = (Insets2) obj;
        if (this.left != th.left || this.top != th.top || this.right != th.right || this.bottom != th.bottom) {
            return false;
        }
        return true;
    }

    public String toString() {
        // ListUtils.appendAndClose receives the bottom value and ')' to complete the text after
        // the other three sides.
        return ListUtils.appendAndClose(new StringBuilder("Insets(left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom="), this.bottom, ')');
    }
}
