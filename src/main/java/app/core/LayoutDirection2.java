/*
 * Wraps an int direction code so it can be compared by value and printed by name; equals, hashCode
 * and toString all derive from that single code.
 */
package app.core;

public final class LayoutDirection2 {
    public final int value;

    public LayoutDirection2(int n) {
        this.value = n;
    }

    public static final boolean isSameValue(int i, int i2) {
        boolean layoutDirection2;
        if (i == i2) {
            layoutDirection2 = true;
        } else {
            layoutDirection2 = false;
        }
        return layoutDirection2;
    }

    public static String layoutDirectionName(int i) {
        // Checks each known code in turn: 1 is Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5
        // ContentOrRtl and Integer.MIN_VALUE Unspecified; any other value, such as 0 or 6, prints
        // as Invalid.
        return LayoutDirection2.isSameValue(i, 1) ? "Ltr" : LayoutDirection2.isSameValue(i, 2) ? "Rtl" : LayoutDirection2.isSameValue(i, 3) ? "Content" : LayoutDirection2.isSameValue(i, 4) ? "ContentOrLtr" : LayoutDirection2.isSameValue(i, 5) ? "ContentOrRtl" : LayoutDirection2.isSameValue(i, Integer.MIN_VALUE) ? "Unspecified" : "Invalid";
    }

    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (object instanceof LayoutDirection2) {
            if (this.value == ((LayoutDirection2)object).value) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
        return false;
    }

    /**
     * Returning the code itself keeps hashCode consistent with equals, since equal instances share
     * the same code.
     */
    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return LayoutDirection2.layoutDirectionName(this.value);
    }
}
