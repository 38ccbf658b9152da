package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Compose's font list adapter: the typeface cache and the scope its async loads run in. */
public final class FontListResolver {
    public final TypefaceCache cache;
    public final CoroutineScope scope;

    public FontListResolver(TypefaceCache cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}
