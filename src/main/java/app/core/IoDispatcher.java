/*
 * Exposes the shared dispatcher references: two names for the one IO dispatcher, plus the main
 * dispatcher.
 */
package app.core;

/**
 * kotlinx.coroutines' Dispatchers.IO (INSTANCE, instance) with Dispatchers.Main (dispatcher).
 */
public final class IoDispatcher {
    public static final CoroutineDispatchers INSTANCE = CoroutineDispatchers.IO;
    public static final CoroutineDispatchers instance = CoroutineDispatchers.IO;
    public static final MainDispatcher dispatcher = CoroutineDispatchers.main;
}
