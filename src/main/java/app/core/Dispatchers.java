package app.core;

/**
 * kotlinx.coroutines' Dispatchers under the field names the app's code reads: IO and b are IO,
 * Main, MAIN and main are Main, Default is Default.
 */
public final class Dispatchers {
    public static final CoroutineDispatchers IO = CoroutineDispatchers.IO;
    public static final CoroutineDispatchers b = CoroutineDispatchers.IO;
    public static final CoroutineDispatchers Default = CoroutineDispatchers.DEFAULT;
    public static final MainDispatcher Main = CoroutineDispatchers.main;
    public static final MainDispatcher MAIN = CoroutineDispatchers.main;
    public static final MainDispatcher main = CoroutineDispatchers.main;
}
