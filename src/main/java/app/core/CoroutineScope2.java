package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlinx.coroutines' CoroutineScope as the app's coroutine classes take it. of() wraps a scope
 * that kotlinx.coroutines hands in, keeping its context.
 */
public interface CoroutineScope2 extends CoroutineScope {

    static Object of(Object receiver) {
        if (receiver instanceof CoroutineScope && !(receiver instanceof CoroutineScope2)) {
            CoroutineScope scope = (CoroutineScope) receiver;
            return (CoroutineScope2) scope::getCoroutineContext;
        }
        return receiver;
    }
}
