/*
 * Comparator that defers to a primary comparator and consults a second key only on a tie. The key
 * depends on kind: layout-node order (0) or semantics id (1) for SemanticsNodeWrapper items;
 * numeric id (2) or assistant flag (3, 4) for Chat items; update time (5, 6) or id (any other
 * kind) for SessionDataItem items. The SessionDataItem keys are compared with the items swapped.
 */
package app.core;

import app.core.CA0;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.sessions.SessionDataItem;

import java.util.Comparator;

// Falls back to a kind-specific tie-breaker when the primary comparator finds two items equal.
public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Comparator primary;

    /**
     * The one-argument form uses kind 0.
     */
    public ChainedComparator(Comparator primary) {
        this.kind = 0;
        this.primary = primary;
    }

    public ChainedComparator(Comparator comparator, int i) {
        this.kind = i;
        this.primary = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // In every kind, a nonzero primary result is returned unchanged.
                int compare = this.primary.compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                // Items are cast only on a tie, so an item type that does not fit the kind fails
                // with ClassCastException only when the primary comparator returns 0.
                CA0 node = ((SemanticsNodeWrapper) obj).layoutNode;
                CA0 node2 = ((SemanticsNodeWrapper) obj2).layoutNode;
                return CA0.p0.compare(node, node2);
            case 1:
                int compare2 = this.primary.compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                return Assert.compareNullable(Integer.valueOf(((SemanticsNodeWrapper) obj).semanticsId), Integer.valueOf(((SemanticsNodeWrapper) obj2).semanticsId));
            case 2:
                int compare3 = this.primary.compare(obj, obj2);
                if (compare3 != 0) {
                    return compare3;
                }
                // A null id, or one NumberParser cannot read as a Long, counts as 0. So ids null
                // and "abc" tie with each other, while "12" compares as 12.
                String id = ((Chat) obj).getId();
                Long l;
                if (id == null || (l = NumberParser.parseLongOrNull(id)) == null) {
                    l = 0L;
                }
                String id2 = ((Chat) obj2).getId();
                Long l2;
                if (id2 == null || (l2 = NumberParser.parseLongOrNull(id2)) == null) {
                    l2 = 0L;
                }
                return Assert.compareNullable(l, l2);
            case 3:
                int compare4 = this.primary.compare(obj, obj2);
                if (compare4 != 0) {
                    return compare4;
                }
                // Kinds 3 and 4 break ties identically.
                return Assert.compareNullable(Boolean.valueOf(((Chat) obj).isAssistant()), Boolean.valueOf(((Chat) obj2).isAssistant()));
            case 4:
                int compare5 = this.primary.compare(obj, obj2);
                if (compare5 != 0) {
                    return compare5;
                }
                return Assert.compareNullable(Boolean.valueOf(((Chat) obj).isAssistant()), Boolean.valueOf(((Chat) obj2).isAssistant()));
            case 5:
                compare5 = this.primary.compare(obj, obj2);
                if (compare5 != 0) {
                    return compare5;
                }
                // The second item is passed first here, which reverses the tie-break direction
                // compared with kinds 0 to 4.
                return Assert.compareNullable(((SessionDataItem) obj2).getUpdatedOn(), ((SessionDataItem) obj).getUpdatedOn());
            case 6:
                compare5 = this.primary.compare(obj, obj2);
                if (compare5 != 0) {
                    return compare5;
                }
                return Assert.compareNullable(((SessionDataItem) obj2).getUpdatedOn(), ((SessionDataItem) obj).getUpdatedOn());
            default:
                compare5 = this.primary.compare(obj, obj2);
                if (compare5 != 0) {
                    return compare5;
                }
                // The default also catches kinds below 0 or above 6, and compares ids in the same
                // swapped order.
                return Assert.compareNullable(Integer.valueOf(((SessionDataItem) obj2).getId()), Integer.valueOf(((SessionDataItem) obj).getId()));
        }
    }
}
