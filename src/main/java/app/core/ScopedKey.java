package app.core;

import app.core.TN;
import kotlin.jvm.functions.Function1;
import app.core.cw0;

/**
 * Nesting never chains: baseKey is never itself a ScopedKey.
 */
public final class ScopedKey implements TN {
    public final Function1 scope;

    public ScopedKey(TN key, Function1 function1) {
        cw0.w(key, "baseKey");
        this.scope = function1;
        // A scoped key built on another scoped key shares that key's base.
        this.baseKey = key instanceof ScopedKey ? ((ScopedKey) key).baseKey : key;
    }

    public final TN baseKey;
}
