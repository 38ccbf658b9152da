/*
 * Gives a CoroutineScope2 a fixed Chain as its context. getCoroutineContext returns that same
 * reference every time, and toString prints it inside "CoroutineScope(...)".
 */
package app.core;

public final class CoroutineScopeWrapper implements CoroutineScope2 {

    public final Chain coroutineContext;

    public CoroutineScopeWrapper(Chain chain) {
        this.coroutineContext = chain;
    }

    @Override // app.core.CoroutineScope2
    public final Chain getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
