/*
 * Function, shaped as a cancellation handler, that detaches the pre-draw listener and ignores the
 * throwable it receives. If the saved observer is no longer alive it uses the view's current
 * observer instead, because ViewTreeObserver methods throw IllegalStateException once the observer
 * is dead.
 */
package app.core;

import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function1;

public final class PreDrawRemover implements Function1 {
    public final ViewTreeObserver observer;
    public final ViewSizeSource owner;
    public final PreDrawCallback listener;

    public PreDrawRemover(ViewSizeSource owner, ViewTreeObserver observer, PreDrawCallback listener) {
        this.owner = owner;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object arg) {
        Throwable it = (Throwable) arg;
        ViewTreeObserver observer = this.observer;
        boolean isAlive = observer.isAlive();
        PreDrawCallback listener = this.listener;
        if (isAlive) {
            observer.removeOnPreDrawListener(listener);
        } else {
            this.owner.view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
        return UnitValue.INSTANCE;
    }
}
