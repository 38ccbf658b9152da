package app.core;

/** A typeface cache's entry: the typeface a font loaded to, null when it failed. */
public final class CacheEntry {
    public final Object result;

    public CacheEntry(Object result) {
        this.result = result;
    }
}
