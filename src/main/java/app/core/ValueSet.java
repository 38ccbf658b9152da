/*
 * Abstract set that gives equals and hashCode by the java.util.Set contract, over the collection
 * base's size, containsAll and iterator.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class ValueSet extends ValueCollectionBase implements Set {
  @Override public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Set)) {
      return false;
    }
    Set<?> other = (Set<?>) obj;
    NullChecks.checkNotNullParameter(other, "other");
    // Equal sizes plus containsAll mean the same elements, so element order and the other set's
    // class do not matter.
    return size() == other.size() && containsAll((Collection<?>) other);
  }

  @Override public final int hashCode() {
    Iterator iterator = iterator();
    int result = 0;
    while (iterator.hasNext()) {
      Object element = iterator.next();
      // Sums element hashes, with null counting as 0, so equal sets hash alike in any order; for
      // example, {1, 2} gives 1 + 2 = 3.
      result += element != null ? element.hashCode() : 0;
    }
    return result;
  }
}
