package app.core;

/**
 * A coroutine dispatcher (kotlinx.coroutines' CoroutineDispatcher) under this name; see CoroutineDispatchers.
 */
public interface DispatcherElement extends kotlin.coroutines.CoroutineContext {
}
