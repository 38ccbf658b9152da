package app.core;

import kotlin.jvm.functions.Function0;

/** Holds the callback that an effect's disposal runs (DeferredAction kind 0). */
public class CallbackHolder {
    public final Function0 callback;

    public CallbackHolder(Function0 callback) {
        this.callback = callback;
    }
}
