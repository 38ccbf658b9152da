package app.core;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's RestrictedContinuationImpl (the continuation of a coroutine started with no context of its
 * own), which the stdlib keeps internal, as a base that Kotlin code can name; iu1 builds on it.
 */
public abstract class RestrictedContinuation extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
