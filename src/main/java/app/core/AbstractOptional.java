package app.core;

/** An optional value (Guava's Optional): present or not, and the value when present. */
public abstract class AbstractOptional {
    public abstract boolean isPresent();

    public abstract Object get();
}
