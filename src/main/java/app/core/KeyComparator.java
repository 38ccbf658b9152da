/*
 * Comparator with two modes picked by kind. Kind 0 treats target as an array of selector
 * functions. Any other kind treats target as a RankProvider and orders elements by descending
 * rank.
 */
package app.core;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int kind;
    public final Object target;

    public KeyComparator(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                UnaryFunction[] selectors = (UnaryFunction[]) this.target;
                NullChecks.checkNotNullParameter(selectors, "$selectors");
                // The first selector whose keys differ decides the order.
                int result = 0;
                // An empty selector array, or keys that are equal under every selector, gives 0.
                for (UnaryFunction selector : selectors) {
                    int diff = Assert.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (diff != 0) {
                        result = diff;
                        break;
                    }
                }
                return result;
            }
            default: {
                RankProvider rankProvider = (RankProvider) this.target;
                // Subtracting the first element's rank from the second's puts higher ranks first.
                // For ranks 3 and 5 the result is 5 - 3 = 2, so the rank-3 element sorts after the
                // rank-5 one.
                return rankProvider.rankOf(obj2) - rankProvider.rankOf(obj);
            }
        }
    }
}
