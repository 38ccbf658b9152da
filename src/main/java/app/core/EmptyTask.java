/*
 * Stateless shared instance whose call returns null; c hands EmptyDisposable2.INSTANCE to
 * observer.d and then calls observer.b, with nothing emitted between.
 */
package app.core;

import app.core.C51;
import app.core.g51;
import app.core.zz1;

public final class EmptyTask extends g51 implements zz1 {
    public static final EmptyTask INSTANCE = new EmptyTask();

    public EmptyTask() {
    }

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void c(C51 observer) {
        observer.d(EmptyDisposable2.INSTANCE);
        observer.b();
    }
}
