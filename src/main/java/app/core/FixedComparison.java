/*
 * Each compare method returns this object unchanged and ignores its arguments. getResult gives
 * back the int passed to the constructor, so a chain that reaches this object keeps that result
 * whatever is compared after it.
 */
package app.core;

/**
 * A comparison chain whose result is already fixed (Guava's inactive ComparisonChain).
 */
import java.util.Comparator;

public final class FixedComparison extends ComparisonResult {
    /**
     * Set once in the constructor; no compare method reads or changes it.
     */
    public final int result;

    public FixedComparison(int result) {
        this.result = result;
    }

    @Override
    public ComparisonResult compareBooleans(boolean z, boolean z2) {
        return this;
    }

    @Override
    public ComparisonResult compareBooleansReversed(boolean z, boolean z2) {
        return this;
    }

    @Override
    public ComparisonResult compareInts(int x, int y) {
        return this;
    }

    @Override
    public ComparisonResult compareObjects(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public int getResult() {
        return result;
    }
}
