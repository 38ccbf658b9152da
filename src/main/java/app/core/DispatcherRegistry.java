package app.core;

/**
 * kotlinx.coroutines' Dispatchers.Default (and Main and IO, as the chat's media rows read them).
 */
public final class DispatcherRegistry {
    public static final CoroutineDispatchers DEFAULT = CoroutineDispatchers.DEFAULT;
    public static final DispatcherElement MAIN = CoroutineDispatchers.main;
    public static final BackgroundDispatcher background = CoroutineDispatchers.background;
}
