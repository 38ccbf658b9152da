package app.core;

/**
 * Immutable pair of Scheduler2 references, both set once in the constructor.
 */
public final class ValuePair {

    public final Scheduler2 first;

    public final Scheduler2 second;

    public ValuePair(Scheduler2 first, Scheduler2 second) {
        this.first = first;
        this.second = second;
    }
}
