package app.core;

public final class ValueRangeFilter implements ProcessCallback {
    public final int value;
    public int matchStart = -1;
    public int matchEnd = -1;

    public ValueRangeFilter(int i) {
        this.value = i;
    }

    @Override
    public final Object getFilter() {
        return this;
    }

    // Stops at the match that covers the offset; keeps going while matches end before it.
    @Override
    public final boolean acceptCodePoint(CharSequence text, int start, int end, MatchInfo destination) {
        // Ranges are half-open. With value 5, a match 3–6 is taken, 1–5 is passed over, and 6–8
        // ends the search unmatched.
        if (start <= this.value && this.value < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        return end <= this.value;
    }
}
