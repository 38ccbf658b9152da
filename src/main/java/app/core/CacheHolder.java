/*
 * Exposes a shared instance that holds one BoundedStore built with the argument 20.
 */
package app.core;

public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    public final BoundedStore cache;

    public CacheHolder() {
        this.cache = new BoundedStore(20);
    }
}
