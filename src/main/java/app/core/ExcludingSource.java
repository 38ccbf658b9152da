package app.core;

import java.util.Set;

/** The two sets of a union view (Guava's Sets.union): ExcludingIterator walks the first, then what the second adds. */
public final class ExcludingSource {
    public final Set included;
    public final Set excluded;

    public ExcludingSource(Set included, Set excluded) {
        this.included = included;
        this.excluded = excluded;
    }
}
