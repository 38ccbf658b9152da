package app.core;

/**
 * A coroutine dispatcher (kotlinx.coroutines' CoroutineDispatcher) under this name; see CoroutineDispatchers.
 */
public interface BackgroundDispatcher extends kotlin.coroutines.CoroutineContext {
}
