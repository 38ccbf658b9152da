/*
 * Painter that hands size and drawing to an inner painter kept in a state holder, applying the
 * alpha and colour filter last passed to it. Remember callbacks are forwarded to the inner painter
 * when it implements ViewCallbacks. onRemembered also launches a load in a private coroutine scope
 * and onForgotten cancels that scope, so the two are expected in that order.
 */
package app.core;

import kotlinx.coroutines.Job;
import com.bumptech.glide.RequestBuilder;
public final class RequestPainter extends BasePainter implements ViewCallbacks {
    public final AnimationState painter$delegate;
    public final CoroutineScopeWrapper scope;
    public final AnimationState alpha$delegate;
    public final AnimationState colorFilter$delegate;
    public final RequestBuilder requestBuilder;
    public final MusicPlayerUtils size;
    public final AnimationState result$delegate;

    public RequestPainter(RequestBuilder requestBuilder, MusicPlayerUtils size,
                          CoroutineScope2 parentScope) {
        NullChecks.checkParameter(requestBuilder, "requestBuilder");
        NullChecks.checkParameter(size, "size");
        NullChecks.checkParameter(parentScope, "scope");
        this.requestBuilder = requestBuilder;
        this.size = size;
        // Alpha starts at 1.0 and the other holders start null, so before a painter is stored
        // onDraw draws nothing and getSize reports no intrinsic size.
        this.result$delegate = LazyFactory.create(null, LazyMode.DEFAULT);
        this.alpha$delegate = LazyFactory.create(Float.valueOf(1.0f), LazyMode.DEFAULT);
        this.colorFilter$delegate = LazyFactory.create(null, LazyMode.DEFAULT);
        this.painter$delegate = LazyFactory.create(null, LazyMode.DEFAULT);
        final Job parentJob = ChecksKt.jobOf(parentScope.getContext());
        final SupervisedJob handler = new SupervisedJob(parentJob);
        // read only so that the dispatcher registry gets initialized
        final SchedulerDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        // The scope's context is the parent's context plus a SupervisedJob made from the parent's
        // job plus the main dispatcher's immediate variant; onRemembered launches into it and
        // onForgotten cancels it.
        this.scope = new CoroutineScopeWrapper(parentScope.getContext()
                        .plus(handler)
                        .plus(((MainDispatcher) IoDispatcher.dispatcher).immediate)
        );
    }

    @Override
    public void onRemembered() {
        final BasePainter painter = getPainter();
        ViewCallbacks rememberObject = painter instanceof ViewCallbacks ? (ViewCallbacks) painter : null;
        if (rememberObject != null) {
            rememberObject.onRemembered();
        }
        // The inner painter is notified before the load is launched.
        AppUtils.launch(this.scope, null, null, new LoadRequestBlock(this, null),
                3);
    }

    @Override
    public void onForgotten() {
        final BasePainter painter = getPainter();

        ViewCallbacks rememberObject =
                painter instanceof ViewCallbacks ? (ViewCallbacks) painter : null;
        if (rememberObject != null) {
            rememberObject.onForgotten();
        }

        // The inner painter is notified first, then the scope's context is cancelled, which
        // cancels work launched from onRemembered.
        ChecksKt.cancel(this.scope.getCoroutineContext(), null);
    }

    @Override
    public void onAbandoned() {
        // Unlike onForgotten, abandonment only notifies the inner painter and leaves the scope as
        // it is.
        final BasePainter painter = getPainter();
        ViewCallbacks rememberObject = painter instanceof ViewCallbacks ? (ViewCallbacks) painter : null;
        if (rememberObject != null) {
            rememberObject.onAbandoned();
        }
    }

    @Override
    public void onAlphaChanged(final float alpha) {
        alpha$delegate.setValue(Float.valueOf(alpha));
    }

    @Override
    public void onColorFilterChanged(final ColorFilter2 colorFilter) {
        colorFilter$delegate.setValue(colorFilter);
    }

    @Override
    public long getSize() {
        final BasePainter painter = getPainter();
        // two packed NaN floats: no intrinsic size
        return painter != null ? painter.getSize() :
                9205357640488583168L;
    }

    @Override
    public void onDraw(final DrawingScope drawScope) {
        NullChecks.checkParameter(drawScope, "<this>");
        final BasePainter painter = getPainter();
        if (painter != null) {
            // Alpha is read back as a Number and the filter is cast to ColorFilter2, so those
            // holders must only receive values from the constructor or the two change callbacks.
            painter.draw(drawScope, drawScope.getSize(), ((Number) alpha$delegate.getValue()).floatValue(),
                    (ColorFilter2) colorFilter$delegate.getValue());
        }
    }

    /**
     * The holder's value is cast, so anything stored in painter$delegate must be a BasePainter or
     * null.
     */
    public BasePainter getPainter() {
        return (BasePainter) painter$delegate.getValue();
    }
}
