package app.core;

/**
 * kotlinx.coroutines' Dispatchers.Default.
 */
public final class DispatcherRegistry {
    public static final CoroutineDispatchers DEFAULT = CoroutineDispatchers.DEFAULT;
}
