/*
 * Exposes the IO and main dispatchers as static fields, read once when the class loads.
 */
package core;

/**
 * kotlinx.coroutines' Dispatchers (see app.core.Dispatchers).
 */
public final class Dispatchers {
    public static final app.core.CoroutineDispatchers IO = app.core.CoroutineDispatchers.IO;
    public static final app.core.MainDispatcher Main = app.core.CoroutineDispatchers.main;
}
