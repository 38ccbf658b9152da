package app.core;

import com.google.common.base.MoreObjects;

/**
 * Guava's MoreObjects.ToStringHelper under the library copies' name, which hand each value before
 * its name.
 */
public final class ToStringHelper {
    private final MoreObjects.ToStringHelper helper;

    public ToStringHelper(Object owner) {
        this.helper = MoreObjects.toStringHelper(owner);
    }

    public ToStringHelper add(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
