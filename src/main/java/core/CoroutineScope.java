package core;

import app.core.CoroutineScope2;

/**
 * kotlinx.coroutines' CoroutineScope as this package's coroutine classes take it; of() wraps another
 * scope, keeping its context.
 */
public interface CoroutineScope extends CoroutineScope2 {

    static Object of(Object receiver) {
        if (receiver instanceof kotlinx.coroutines.CoroutineScope && !(receiver instanceof CoroutineScope)) {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
            return (CoroutineScope) scope::getCoroutineContext;
        }
        return receiver;
    }
}
