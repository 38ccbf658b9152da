package app.core;

/**
 * A coroutine dispatcher (kotlinx.coroutines' CoroutineDispatcher) under this name; see CoroutineDispatchers.
 */
public interface UiDispatcher extends kotlin.coroutines.CoroutineContext {
}
