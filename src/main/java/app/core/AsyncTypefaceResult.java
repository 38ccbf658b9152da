package app.core;

/** Compose's async typeface result: the typeface its loader has so far, updated as its fonts load. */
public final class AsyncTypefaceResult {
    public final AsyncFontListLoader loader;

    public AsyncTypefaceResult(AsyncFontListLoader loader) {
        this.loader = loader;
    }

    public Object getValue() {
        return loader.getValue();
    }
}
