/*
 * Orders two values by a primary comparator and uses a secondary one only when the first reports a
 * tie. Equality and the hash code depend on the two comparators in order, so instances built from
 * equal comparators in the same order are equal.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends DescendingComparator implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(KeyComparator primary, KeyComparator secondary) {
        this.comparators = new Comparator[]{primary, secondary};
    }

    @Override
    public final int compare(Object left, Object right) {
        // Returns the first nonzero result. For example, primary 0 and secondary -3 gives -3, and
        // both 0 gives 0.
        for (int i = 0; i < this.comparators.length; i++) {
            int result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundComparator) {
            return Arrays.equals(this.comparators, ((CompoundComparator) object).comparators);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        // Produces text such as "Ordering.compound([a, b])", using each comparator's own toString.
        return ("Ordering.compound(" + Arrays.toString(this.comparators)) + ")";
    }
}
