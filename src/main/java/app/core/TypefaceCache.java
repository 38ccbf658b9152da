package app.core;

/**
 * Compose's async typeface cache: what each font loaded to, the recent ones in resultCache and the
 * kept ones in permanentCache, both under lock.
 */
public final class TypefaceCache {
    public final Object lock = new CacheLock();
    public final Object resultCache = new ResultCache();
    public final Object permanentCache = new PersistentFontCache();

    /** The font's cached entry, null when it was not loaded yet. */
    public CacheEntry getCached(FontEntry font, PlatformFontLoader loader) {
        CacheKey key = new CacheKey(font);
        synchronized (lock) {
            CacheEntry cached = (CacheEntry) ((ResultCache) resultCache).get(key);
            return cached != null ? cached : (CacheEntry) ((PersistentFontCache) permanentCache).get(key);
        }
    }

    /** Keeps what the font loaded to (null when it failed) among the recent ones. */
    public static void store(TypefaceCache cache, FontEntry font, PlatformFontLoader loader, Object result) {
        synchronized (cache.lock) {
            ((ResultCache) cache.resultCache).put(new CacheKey(font), new CacheEntry(result));
        }
    }
}
