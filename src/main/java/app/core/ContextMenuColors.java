/*
 * Holds five long color values for a context menu item and gives the class value-based equality,
 * hashing and a readable string form. equals compares each pair of fields through mE.c. hashCode
 * folds the fields in declaration order with a multiplier of 31. toString writes each color
 * followed by the label of the next field.
 */
package app.core;

import app.core.D11;
import app.core.J02;
import app.core.TH;
import app.core.mE;

/**
 * Colors of a context menu item, for its enabled and disabled states.
 */
public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    /**
     * The arguments map in order to background, text, icon, disabled text and disabled icon
     * colors.
     */
    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ContextMenuColors)) {
            ContextMenuColors other = (ContextMenuColors) obj;

            long j = this.backgroundColor;
            long j2 = other.backgroundColor;
            // The objects are equal only if all five pairs match, and the && chain stops at the
            // first pair that differs.
            return mE.c(j, j2) && mE.c(this.textColor, other.textColor) && mE.c(this.iconColor, other.iconColor) && mE.c(this.disabledTextColor, other.disabledTextColor) && mE.c(this.disabledIconColor, other.disabledIconColor);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int k = mE.k;
        // Starts from the background hash times 31, then folds in text, icon and disabled text in
        // that order with 31, and finally adds the disabled icon hash.
        return J02.a(this.disabledIconColor) + TH.k(this.disabledTextColor, TH.k(this.iconColor, TH.k(this.textColor, J02.a(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call writes one color and then the label of the next field, so the last color is
        // appended on its own below.
        D11.v(this.backgroundColor, ", textColor=", sb);
        D11.v(this.textColor, ", iconColor=", sb);
        D11.v(this.iconColor, ", disabledTextColor=", sb);
        D11.v(this.disabledTextColor, ", disabledIconColor=", sb);
        return sb.append((Object) mE.i(this.disabledIconColor)).append(')').toString();
    }
}
