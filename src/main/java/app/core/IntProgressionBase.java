package app.core;

/**
 * Kotlin's IntProgression, the base of IntRange2: first is the start and last the final element the
 * step reaches before the end.
 */
public abstract class IntProgressionBase {
    public final int first;
    public final int last;

    public IntProgressionBase(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
    }
}
