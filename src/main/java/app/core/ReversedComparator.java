/*
 * Wraps a comparator and orders in reverse by swapping the two arguments; descending returns the
 * wrapped comparator, so reversing twice gives back the original.
 */
package app.core;

import java.io.Serializable;

public final class ReversedComparator extends DescendingComparator implements Serializable {
    public final DescendingComparator forwardOrder;

    public ReversedComparator(DescendingComparator forwardOrder) {
        // Throws NullPointerException at construction when the comparator is null.
        forwardOrder.getClass();
        this.forwardOrder = forwardOrder;
    }

    @Override
    public DescendingComparator descending() {
        return this.forwardOrder;
    }

    @Override
    public int compare(Object left, Object right) {
        return this.forwardOrder.compare(right, left);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReversedComparator) {
            return this.forwardOrder.equals(((ReversedComparator) object).forwardOrder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Negated so the hash usually differs from the wrapped comparator's, while equal wrappers
        // still hash alike.
        return -this.forwardOrder.hashCode();
    }

    @Override
    public String toString() {
        return this.forwardOrder + ".reverse()";
    }
}
