package app.core;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines' CoroutineContext, under the name the app's scopes and continuations use. */
public interface Chain extends CoroutineContext {
}
