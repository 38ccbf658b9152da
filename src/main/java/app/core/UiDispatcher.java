package app.core;

/**
 * A coroutine dispatcher (kotlinx.coroutines' CoroutineDispatcher) under this name; see CoroutineDispatchers.
 */
public interface UiDispatcher extends kotlin.coroutines.CoroutineContext {
    /** The main (UI) dispatcher, as the stream handlers name it. */
    kotlin.coroutines.CoroutineContext instance = kotlinx.coroutines.Dispatchers.getMain();
}
