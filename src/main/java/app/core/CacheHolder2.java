package app.core;

public abstract class CacheHolder2 {
    public static final SizedCache cache;
    
    static {
        // Reads the shared defaults instance before the cache is built.
        CacheDefaults defaults = CacheDefaults.INSTANCE;
        // The shared cache is created once at class load, with 25 passed to SizePolicy.
        cache = new SizedCache(new SizePolicy(25));
    }
}
