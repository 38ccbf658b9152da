package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The save check that a nested saveable registry is built with (WrappedSaveableHolder): a value
 * can be saved when the parent registry can save it, or when there is no parent.
 */
public final class CanSaveCheck implements Function1<Object, Boolean> {
    public final KeyValueStore parent;
    public final int kind;

    public CanSaveCheck(KeyValueStore parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object value) {
        return this.parent == null || this.parent.isValid(value);
    }
}
