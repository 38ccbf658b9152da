package app.core;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's CoroutineContext.Element under the name ClickRouter declares Dispatchers.Main with (CoroutineDispatchers is one). */
public interface CoroutineContextElement extends CoroutineContext.Element {
}
