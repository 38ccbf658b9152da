/*
 * Declares a chainable three-way comparison: each compare method returns the result to continue
 * from, and getResult gives the int outcome. GREATER and LESS wrap 1 and -1, and EQUAL is an
 * OrderingFactory.
 */
package app.core;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final FixedComparison GREATER = new FixedComparison(1);
    public static final FixedComparison LESS = new FixedComparison(-1);
    public static final OrderingFactory EQUAL = new OrderingFactory();

    public abstract ComparisonResult compareBooleans(boolean z, boolean z2);

    public abstract ComparisonResult compareBooleansReversed(boolean z, boolean z2);

    public abstract ComparisonResult compareInts(int x, int y);

    public abstract ComparisonResult compareObjects(Object left, Object right, Comparator comparator);

    public abstract int getResult();
}
