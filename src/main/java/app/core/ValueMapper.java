package app.core;

public interface ValueMapper {
    /**
     * Returns a FutureHolder, not a plain value, for each input.
     */
    FutureHolder apply(Object obj);
}
