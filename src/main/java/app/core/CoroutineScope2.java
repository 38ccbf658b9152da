package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlinx.coroutines' CoroutineScope as the app's coroutine classes take it. of() wraps a scope (as a
 * core.CoroutineScope, which both families of classes cast to) that kotlinx.coroutines hands in.
 */
public interface CoroutineScope2 extends app.core.CoroutineScope {

    static Object of(Object receiver) {
        if (receiver instanceof CoroutineScope && !(receiver instanceof CoroutineScope2)) {
            CoroutineScope scope = (CoroutineScope) receiver;
            return (core.CoroutineScope) scope::getCoroutineContext;
        }
        return receiver;
    }
}
