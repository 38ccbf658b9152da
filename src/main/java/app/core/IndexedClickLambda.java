package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click that hands its index to callback (kind 1: a slider page's tap hands on the page).
 */
public final class IndexedClickLambda implements Function0<Object> {
    public final int index;
    public final int kind;
    public final Function1 callback;

    public IndexedClickLambda(int index, int kind, Function1 callback) {
        this.index = index;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke(index);
        return UnitValue.INSTANCE;
    }
}
