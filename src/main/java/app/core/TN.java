package app.core;

/**
 * A key of a coroutine context element (Kotlin's CoroutineContext.Key).
 */
@SuppressWarnings("rawtypes")
public interface TN extends kotlin.coroutines.CoroutineContext.Key {
}
