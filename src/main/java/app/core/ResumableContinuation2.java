/*
 * Waiter on a PressState that passes context, cancellation and completion calls straight to the
 * wrapped continuation. On resume it records its value as the owner through
 * PressState.ownerUpdater. It also swaps the caller's handler for a ResumeAction tied to the owner
 * and to this waiter.
 */
package app.core;

public final class ResumableContinuation2 implements CancellableHandle, SelectWaiter {
    public final PressState owner;
    public final ResumableContinuation3 delegate;
    public final Object value;

    public ResumableContinuation2(PressState owner, ResumableContinuation3 uCont, Object value) {
        this.owner = owner;
        this.delegate = uCont;
        this.value = value;
    }

    @Override
    public Chain getContext() {
        return delegate.context;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public void resume(Callback1 handler, Object result) {
        UnitValue unitValue = UnitValue.INSTANCE;
        // The owner is set before the delegate resumes, whatever the delegate then does. The
        // caller's handler is replaced by ResumeAction variant 0.
        PressState.ownerUpdater.set(owner, value);
        ResumeAction p = new ResumeAction(owner, this, 0);
        delegate.resume(p, unitValue);
    }

    @Override
    public TypeMarker tryResume(Callback1 handler, Object value) {
        UnitValue unitValue = (UnitValue) value;
        ResumeAction p = new ResumeAction(owner, this, 1);
        TypeMarker token = delegate.tryResume(p, unitValue);
        // A non-null token means the delegate accepted the resume, so only then does this waiter's
        // value become the owner. A null token leaves the owner as it was.
        if (token != null) {
            PressState.ownerUpdater.set(owner, this.value);
        }
        return token;
    }

    @Override
    public boolean cancel(Throwable cause) {
        return delegate.cancel(cause);
    }

    @Override
    public void resumeUndispatched(TaskDispatcher dispatcher) {
        delegate.resumeUndispatched(dispatcher);
    }

    @Override
    public void completeResume(Object token) {
        delegate.completeResume(token);
    }

    @Override
    public void invokeOnCancellation(WaitSegment onCancellation, int behavior) {
        delegate.invokeOnCancellation(onCancellation, behavior);
    }
}
