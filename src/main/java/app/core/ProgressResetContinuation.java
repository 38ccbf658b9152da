/*
 * Sets the progress of a received a6 object to 0.0 as a coroutine body that never suspends. invoke
 * builds a copy through g, which stores the object in progressHolder, and then runs k on that
 * copy; k is what calls a(0.0f). g must set the holder before k runs, or k fails with a
 * NullPointerException.
 */
package app.core;

import app.core.WM;
import app.core.a6;
import app.core.d12;
import app.core.di0;
import app.core.fO;
import app.core.mQ1;
import app.core.sI0;

public final class ProgressResetContinuation extends mQ1 implements di0 {
    public Object progressHolder;

    public ProgressResetContinuation(int i, WM continuation2) {
        super(i, continuation2);
    }

    @Override
    public final WM g(WM continuation2, Object obj) {
        // The arity passed here is always 2, whatever value the current instance was built with.
        ProgressResetContinuation copy = new ProgressResetContinuation(2, continuation2);
        copy.progressHolder = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a6 animationUpdate = (a6) obj;
        ProgressResetContinuation copy = (ProgressResetContinuation) g((WM) obj2, animationUpdate);
        d12 unitValue = d12.a;
        copy.k(unitValue);
        return unitValue;
    }

    @Override
    public final Object k(Object obj) {
        fO coroutineSingletons = fO.COROUTINE_SUSPENDED;
        sI0.u(obj);
        ((a6) this.progressHolder).a(0.0f);
        return d12.a;
    }
}
