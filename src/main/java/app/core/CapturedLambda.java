package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;

/**
 * A lambda over two captured values, picked by kind. Kind 6 is WrappedSaveableHolder's effect for
 * a key on screen: the key leaves the set of keys composed before, and comes back to it when the
 * effect is disposed.
 */
public final class CapturedLambda implements Function1<Object, Object> {
    public final Object target;
    public final int kind;
    public final Object value;

    public CapturedLambda(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object arg) {
        // Kind 6 is the only one the build makes.
        WrappedSaveableHolder holder = (WrappedSaveableHolder) this.target;
        Object key = this.value;
        holder.keys.remove(key);
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                holder.keys.add(key);
            }
        };
    }
}
