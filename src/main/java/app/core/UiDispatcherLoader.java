/*
 * Re-exports the main dispatcher held by CoroutineDispatchers.main.
 */
package app.core;

/**
 * kotlinx.coroutines' Dispatchers.Main.
 */
public final class UiDispatcherLoader {
    public static final MainDispatcher dispatcher = CoroutineDispatchers.main;
}
