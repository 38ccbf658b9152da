/*
 * Holds one shared SharedHolder with a LazyValue built from a new SharedConfigFactory. get returns
 * the held value cast to SharedConfig. ensureInitialized calls get on the shared instance and
 * discards the result.
 */
package app.core;

public final class SharedHolder implements Provider3 {
    public static final SharedHolder INSTANCE = new SharedHolder();
    public final LazyValue value;

    public SharedHolder() {
        SharedConfigFactory factory = new SharedConfigFactory();
        this.value = new LazyValue(factory);
    }

    @Override
    public final Object get() {
        return (SharedConfig) value.value;
    }

    public static void ensureInitialized() {
        ((SharedConfig) INSTANCE.get()).getClass();
    }
}
