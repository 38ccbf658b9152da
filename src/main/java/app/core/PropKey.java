/*
 * Named key into a PropStore's value map; equality and hashing use only the name, so two keys with
 * the same name reach the same entry.
 */
package app.core;

import java.util.HashMap;

public final class PropKey {
    public final String name;

    public PropKey(String name) {
        this.name = name;
    }

    public final Object get(PropStore store) {
        Object value = store.values.get(this);
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * A null value removes the entry, so stored values are never null. get can therefore treat
     * null as absent and throw a NullPointerException carrying the key name.
     */
    public final void set(PropStore store, Object value) {
        HashMap values = store.values;
        if (value == null) {
            values.remove(this);
        } else {
            values.put(this, value);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || PropKey.class != other.getClass()) {
            return false;
        }

        return name.equals(((PropKey) other).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        String result = PathBuilder2.concatParts(new StringBuilder("Prop{name='"), name, "'}");
        return result;
    }
}
