/*
 * Adapts the base suspend lambda's create to this package's Continuation and CoroutineScope types.
 */
package core;

import app.core.Continuation2;

/**
 * Kotlin's SuspendLambda (see app.core.SuspendLambda) whose create takes this package's Continuation.
 */
public abstract class SuspendLambda extends app.core.SuspendLambda implements Continuation<Object> {

    public SuspendLambda(int arity, Continuation2<?> completion) {
        super(arity, completion);
    }

    @SuppressWarnings("rawtypes")
    public Continuation create(Continuation completion, Object receiver) {
        // Reached only when a subclass does not override this overload.
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Continuation2 create(Continuation2 completion, Object receiver) {
        // Wraps the completion and receiver first; values already of this package's types, and a
        // null completion, pass through unchanged.
        return create(Continuation.of(completion), CoroutineScope.of(receiver));
    }
}
