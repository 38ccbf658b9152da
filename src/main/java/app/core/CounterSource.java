package app.core;

/**
 * A counter that starts at the given count.
 */
public final class CounterSource {
    public int count;

    public CounterSource(int count) {
        this.count = count;
    }
}
