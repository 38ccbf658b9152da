/*
 * Mutable pair of public flags; the no-argument constructor starts both at false.
 */
package app.core;

public final class BooleanPair {
    public boolean flagOne;
    public boolean flagTwo;

    public BooleanPair(boolean z, boolean z2) {
        this.flagOne = z;
        this.flagTwo = z2;
    }

    public BooleanPair() {
        this(false, false);
    }
}
