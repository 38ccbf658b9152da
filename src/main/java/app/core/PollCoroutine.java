/*
 * A suspend block that reads three observable state values when it runs and passes them to a
 * captured callback as Integers. It then returns Unit without suspending. create copies the
 * captured callback and the three delegates into a new instance bound to the given completion.
 * invoke chains create and invokeSuspend.
 */
package app.core;

public final class PollCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final SuspendFunction3 $callback;
    public final ObservableState $delayMs$delegate;
    public final ObservableState $intervalMs$delegate;
    public final ObservableState $retryLimit$delegate;

    public PollCoroutine(SuspendFunction3 $callback, ObservableState $intervalMs$delegate, ObservableState $delayMs$delegate, ObservableState $retryLimit$delegate, CompletionHandle $completion) {
        super(
            2,
            $completion);
        this.$callback = $callback;
        this.$intervalMs$delegate = $intervalMs$delegate;
        this.$delayMs$delegate = $delayMs$delegate;
        this.$retryLimit$delegate = $retryLimit$delegate;
    }

    @Override
    public final CompletionHandle create(CompletionHandle completion, Object value) {
        return new PollCoroutine(this.$callback, this.$intervalMs$delegate, this.$delayMs$delegate, this.$retryLimit$delegate, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is the input value and p2 the completion. A p2 that is not a CompletionHandle throws
        // ClassCastException.
        return ((PollCoroutine) this.create((CompletionHandle) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // If $result carries a failure from an earlier step, it is rethrown here before the
        // callback runs.
        ResultChecks.throwOnFailure($result);
        SuspendFunction3 callback = this.$callback;
        DefaultLocale font = FilterComponentsKt.peydaMediumFont;
        // The arguments go in the order interval, delay, retry limit. Interval and retry limit are
        // unboxed through Number, and delay is read through FilterComponentsKt.readInt.
        callback.invoke(Integer.valueOf((((Number)this.$intervalMs$delegate.getValue()).intValue())), Integer.valueOf(FilterComponentsKt.readInt(this.$delayMs$delegate)), Integer.valueOf((((Number)this.$retryLimit$delegate.getValue()).intValue())));
        return UnitValue.INSTANCE;
    }
}
