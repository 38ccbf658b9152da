package app.core;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a disposable effect that registered component callbacks on the application context returns
 * (MultiActionLambda 1 and 2): disposing unregisters them. Kind 0 holds configuration callbacks,
 * kind 1 memory callbacks.
 */
public final class CallbacksDisposer implements DisposableEffectResult {
    public final Context context;
    public final int kind;
    public final ComponentCallbacks callbacks;

    public CallbacksDisposer(Context context, int kind, ComponentCallbacks callbacks) {
        this.context = context;
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public void dispose() {
        context.getApplicationContext().unregisterComponentCallbacks(callbacks);
    }
}
