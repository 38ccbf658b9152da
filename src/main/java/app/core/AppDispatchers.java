package app.core;

/**
 * kotlinx.coroutines' Dispatchers.IO, under both of these names.
 */
public final class AppDispatchers {
    public static final CoroutineDispatchers io = CoroutineDispatchers.IO;
    public static final CoroutineDispatchers background = CoroutineDispatchers.IO;
}
