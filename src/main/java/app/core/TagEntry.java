/*
 * Immutable record of a tag name, its count, a path and a set of tags, each stored as given.
 */
package app.core;

import java.util.Set;

public final class TagEntry {
    public final int count;
    public final String name;
    public final String path;
    public final Set tags;

    public TagEntry(String name, int count, String path, Set set) {
        this.count = count;
        this.name = name;
        this.path = path;
        this.tags = set;
    }

}
