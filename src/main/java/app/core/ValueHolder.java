/*
 * Wraps one Rect2 and returns it unchanged as the source. Equality requires another ValueHolder
 * whose value passes cw0.h.
 */
package app.core;

import app.core.cw0;

public final class ValueHolder extends ValueProvider {
    public final Rect2 value;

    public ValueHolder(Rect2 value) {
        this.value = value;
    }

    @Override
    public final Rect2 getSource() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ValueHolder) && cw0.h(this.value, ((ValueHolder) other).value);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on value directly, so a holder built with null throws
        // NullPointerException here.
        return this.value.hashCode();
    }
}
