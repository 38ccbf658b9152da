package app.core;

/** Kotlin's ClosedRange (a range of comparable values, both bounds included) as IntRange2 implements it. */
public interface ComparableRange {
    Comparable getStart();

    Comparable getEndInclusive();

    boolean isEmpty();
}
