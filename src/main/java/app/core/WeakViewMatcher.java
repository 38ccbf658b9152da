/*
 * Predicate over WeakReference values that answers whether the reference still points at the view
 * given at construction, compared with cw0.h. Each argument is first checked with cw0.w under the
 * name "it". Every kind value, including the default branch, runs identical code, so kind never
 * changes the result.
 */
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import app.core.cw0;
import kotlin.jvm.internal.Lambda;

public final class WeakViewMatcher extends Lambda implements Function1 {
    public final int kind;

    public final View view;

    public WeakViewMatcher(View view, int i) {
        // Arity 1 matches Function1's single argument.
        super(1);
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                WeakReference weakReference = (WeakReference) obj;
                cw0.w(weakReference, "it");
                return Boolean.valueOf(cw0.h(weakReference.get(), this.view));
            }
            case 1: {
                WeakReference weakReference = (WeakReference) obj;
                cw0.w(weakReference, "it");
                return Boolean.valueOf(cw0.h(weakReference.get(), this.view));
            }
            case 2: {
                WeakReference weakReference = (WeakReference) obj;
                cw0.w(weakReference, "it");
                return Boolean.valueOf(cw0.h(weakReference.get(), this.view));
            }
            default: {
                WeakReference weakReference = (WeakReference) obj;
                cw0.w(weakReference, "it");
                return Boolean.valueOf(cw0.h(weakReference.get(), this.view));
            }
        }
    }
}
