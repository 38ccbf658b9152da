/*
 * Orders timed entries: those with flag 4 come after all others, then entries sort by ascending
 * timestamp, then by tieBreaker.
 */
package app.core;

public final class TimedEvent extends BaseTimedEntry implements Comparable {
    public long tieBreaker;

    public TimedEvent(int i) {
        super(i);
    }

    @Override
    public final int compareTo(Object obj) {
        TimedEvent other = (TimedEvent) obj;
        boolean flagged = hasFlag(4);
        boolean otherFlagged = other.hasFlag(4);
        // entries carrying flag 4 sort after all others
        if (flagged != otherFlagged) {
            return hasFlag(4) ? 1 : -1;
        }
        // Only the sign of each difference is used. For example, equal timestamps of 5 with
        // tieBreakers 2 and 7 give -1.
        long diff = this.timestamp - other.timestamp;
        if (diff != 0) {
            return diff <= 0 ? -1 : 1;
        }
        long tieDiff = this.tieBreaker - other.tieBreaker;
        if (tieDiff == 0) {
            return 0;
        }
        return tieDiff <= 0 ? -1 : 1;
    }
}
