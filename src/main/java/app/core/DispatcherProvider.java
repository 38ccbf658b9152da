package app.core;

/**
 * kotlinx.coroutines' Dispatchers: background is IO, DEFAULT is Default, dispatcher is Main.
 */
public final class DispatcherProvider {
    public static final CoroutineDispatchers background = CoroutineDispatchers.IO;
    public static final CoroutineDispatchers DEFAULT = CoroutineDispatchers.DEFAULT;
    public static final MainDispatcher dispatcher = CoroutineDispatchers.main;
}
