/*
 * Singleton comparator that orders Comparable values by their own compareTo. Its reverse is the
 * ReverseOrderComparator singleton.
 */
package app.core;

import java.io.Serializable;

public final class NaturalOrderComparator extends DescendingComparator implements Serializable {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Object o, Object o1) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o1;
        // The getClass calls make a null in either argument throw NullPointerException, including
        // the second, which compareTo alone might accept.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public DescendingComparator descending() {
        return ReverseOrderComparator.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }
}
