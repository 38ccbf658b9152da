/*
 * Supplies a new ArrayList on each get call, presized to expectedValuesPerKey, so callers never
 * share a list; the constructor passes the value with its name to Hh2.j before storing it.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements vP1, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier(int expectedValuesPerKey) {
        Hh2.j(expectedValuesPerKey, "expectedValuesPerKey");
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
