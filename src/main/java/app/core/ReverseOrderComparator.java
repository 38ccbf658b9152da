/*
 * A single shared comparator that orders Comparable values from largest to smallest; descending
 * gives back the natural-order one.
 */
package app.core;

/**
 * The reverse of the natural order (Guava's Ordering.natural().reverse()).
 */
public final class ReverseOrderComparator extends DescendingComparator implements java.io.Serializable {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object o, Object o1) {
        // Swapping the operands reverses the order: compare(1, 2) is 2.compareTo(1), which is
        // positive, so 2 sorts first.
        return ((Comparable) o1).compareTo(o);
    }

    @Override
    public DescendingComparator descending() {
        return NaturalOrderComparator.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }
}
