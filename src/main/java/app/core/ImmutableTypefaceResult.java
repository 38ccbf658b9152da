package app.core;

/** Compose's immutable typeface result: the typeface and whether it may be cached. */
public final class ImmutableTypefaceResult {
    public final Object value;
    public final boolean cacheable;

    public ImmutableTypefaceResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
