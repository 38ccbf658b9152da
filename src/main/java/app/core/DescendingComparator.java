/*
 * Comparator base whose descending() wraps this comparator in a ReversedComparator.
 */
package app.core;

import java.util.Comparator;

public abstract class DescendingComparator implements Comparator {

    public DescendingComparator descending() {
        return new ReversedComparator(this);
    }
}
