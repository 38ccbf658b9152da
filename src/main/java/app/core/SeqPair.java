package app.core;

/**
 * A request's sequence number with its result, as a controller callback is handed them
 * (ActionDispatcher3 kind 10).
 */
public final class SeqPair {
    public final int sequence;
    public final Object result;

    public SeqPair(int sequence, Object result) {
        this.sequence = sequence;
        this.result = result;
    }
}
