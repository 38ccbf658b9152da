package app.core;

/**
 * Kotlin's ClosedFloatingPointRange under the name FloatRange implements; FloatRange compares
 * bounds under the name lessThanOrEqual.
 */
public interface FloatClosedRange extends kotlin.ranges.ClosedFloatingPointRange {
    boolean lessThanOrEqual(Comparable first, Comparable second);

    @Override
    default boolean lessThanOrEquals(Comparable first, Comparable second) {
        return lessThanOrEqual(first, second);
    }
}
