/*
 * Yields every element of the source's included collection first, then those excluded elements not
 * found in included, and signals the end by setting state to 3 and returning null.
 */
package app.core;

import java.util.Iterator;

public final class ExcludingIterator extends AbstractIterator {
   public final ExcludingSource source;
   public final Iterator includedIterator;
   public final Iterator excludedIterator;

   public ExcludingIterator(ExcludingSource source) {
      this.source = source;
      this.includedIterator = source.included.iterator();
      this.excludedIterator = source.excluded.iterator();
   }

   public final Object computeNext() {
      if (this.includedIterator.hasNext()) {
         return this.includedIterator.next();
      } else {
         while(this.excludedIterator.hasNext()) {
            Object candidate = this.excludedIterator.next();
            // Membership is tested against included itself, so an element in both collections
            // comes out once, from the first pass.
            if (!this.source.included.contains(candidate)) {
               return candidate;
            }
         }

         this.state = 3;
         return null;
      }
   }
}
