package app.core;

/** Guava's named CharMatcher: its toString is the description it was built with. */
public abstract class NamedCharMatcher extends CharMatcher {
    public final String description;

    public NamedCharMatcher(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
