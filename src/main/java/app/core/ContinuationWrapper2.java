/*
 * Coroutine wrapper whose retry check answers true for a RetryableException and otherwise returns
 * the result of cancelWithCause on the error.
 */
package app.core;

public final class ContinuationWrapper2 extends CoroutineBase {
    @Override
    public final boolean shouldRetry(Throwable e) {
        if (e instanceof RetryableException) {
            return true;
        }
        return cancelWithCause(e);
    }

    public ContinuationWrapper2(Continuation2 continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
