package app.core;

/**
 * A count that ActionRunnable case 5 takes one from.
 */
public final class CounterHolder {
    public int count;

    public CounterHolder(int count) {
        this.count = count;
    }
}
