package unnamed;

import android.app.Application;

import app.core.ClarityLifecycleObserver;
import app.core.MutableValueHolder;
import app.core.NoArgFunction;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * R8's merge of no-argument lambdas, by kind. Kind 29 is Clarity's start (TaskRunnable case 25, run
 * through SafeRunner): the lifecycle observer is registered with the application. Clarity itself is a
 * stand-in (see the README), so the config is kept and not read. Kind 14 is the memory screen's back button:
 * in selection mode it clears the selection (first) and leaves the mode (third), else it goes back (second).
 * Kind 15 is a memory row's long click (SliderContentLambda case 3), 16 the screen's delete button.
 * The other kinds (the memory screens') are written with their callers.
 */
public final class ContactStoreCallback implements NoArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /** Kind 16: the memory screen's delete button in selection mode (MemoryScreenContent). */
    public ContactStoreCallback(Object first, Object second, Object third) {
        this(first, second, third, 16);
    }

    public ContactStoreCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 14: {
                MutableValueHolder selecting = (MutableValueHolder) this.third;
                if ((Boolean) selecting.getValue()) {
                    ((List) this.first).clear();
                    selecting.setValue(Boolean.FALSE);
                } else {
                    ((Function0) this.second).invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15:
                // A memory row's long click: selection mode starts with the row's item (second) selected.
                ((androidx.compose.runtime.MutableState) this.third).setValue(Boolean.TRUE);
                if (!((List) this.first).contains(this.second)) {
                    ((List) this.first).add(this.second);
                }
                return kotlin.Unit.INSTANCE;
            case 16:
                // Delete in selection mode: with something selected (first), the delete sheet (third) opens.
                if (!((List) this.first).isEmpty()) {
                    ((MutableValueHolder) this.third).setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            case 29:
                ((Application) this.first).registerActivityLifecycleCallbacks((ClarityLifecycleObserver) this.third);
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ContactStoreCallback kind " + this.kind);
        }
    }
}
