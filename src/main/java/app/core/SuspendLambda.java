package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Kotlin's SuspendLambda with the app's create(completion, receiver): kotlinx.coroutines' calls of
 * create(receiver, completion) come here with the completion and scope wrapped as Continuation2
 * and CoroutineScope2. Subclasses override create for the continuation type they name. It is
 * Kotlin's SuspendLambda made over again (a ContinuationImpl that is a suspend function of its
 * arity) with the function type raw, as the app's lambdas implement the raw FunctionN.
 */
@SuppressWarnings("rawtypes")
public abstract class SuspendLambda extends ContinuationImpl implements Continuation2<Object>, FunctionBase, SuspendFunction {

    private final int arity;

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
    }

    @SuppressWarnings("rawtypes")
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return (Continuation2) create((Continuation) completion, receiver);
    }

    @SuppressWarnings("rawtypes")
    public Continuation create(Continuation completion, Object receiver) {
        throw new UnsupportedOperationException("create(completion, receiver) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object receiver, Continuation<?> completion) {
        return create(Continuation2.of((Continuation<Object>) completion), CoroutineScope2.of(receiver));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Continuation<?> completion) {
        return create(Continuation2.of((Continuation<Object>) completion), (Object) null);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
