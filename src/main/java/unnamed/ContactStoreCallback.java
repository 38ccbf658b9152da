package unnamed;

import android.app.Application;

import app.core.ClarityLifecycleObserver;
import app.core.NoArgFunction;

/**
 * R8's merge of no-argument lambdas, by kind. Kind 29 is Clarity's start (TaskRunnable case 25, run
 * through SafeRunner): the lifecycle observer is registered with the application. Clarity itself is a
 * stand-in (see the README), so the config is kept and not read. The other kinds (the memory screens')
 * are written with their callers.
 */
public final class ContactStoreCallback implements NoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContactStoreCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 29:
                ((Application) this.first).registerActivityLifecycleCallbacks((ClarityLifecycleObserver) this.third);
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ContactStoreCallback kind " + this.kind);
        }
    }
}
