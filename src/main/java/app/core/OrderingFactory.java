/*
 * Turns int, object and boolean comparisons into the LESS, EQUAL or GREATER constants by the sign
 * of the compare result; getResult reports 0.
 */
package app.core;

import java.util.Comparator;

public final class OrderingFactory extends ComparisonResult {
    /**
     * Only the sign matters, e.g. compareInts(3, 7) gives -1 and so LESS.
     */
    public static ComparisonResult fromCompare(int i) {
        if (i < 0) {
            return LESS;
        }
        if (i > 0) {
            return GREATER;
        }
        return EQUAL;
    }

    @Override
    public ComparisonResult compareInts(int i, int i2) {
        return fromCompare(Integer.compare(i, i2));
    }

    @Override
    public ComparisonResult compareObjects(Object obj, Object obj2, Comparator comparator) {
        return fromCompare(comparator.compare(obj, obj2));
    }

    @Override
    public ComparisonResult compareBooleans(boolean z, boolean z2) {
        return fromCompare(Boolean.compare(z, z2));
    }

    @Override
    public ComparisonResult compareBooleansReversed(boolean z, boolean z2) {
        // Arguments are swapped so true orders before false.
        return fromCompare(Boolean.compare(z2, z));
    }

    @Override
    public int getResult() {
        return 0;
    }
}
