package app.core;

public interface ValueMapper {
    /**
     * Maps one value to another (GenericHandler's kinds: a service's name, a time, a report's JSON bytes).
     */
    Object apply(Object obj);
}
