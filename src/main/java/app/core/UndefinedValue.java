/*
 * JsValue2 for JavaScript's undefined: it reads as the string "undefined", as false and as NaN,
 * has no keys, rejects every function call, and copies to the shared JsValue2.UNDEFINED constant.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue2 {
    @Override
    public final boolean equals(Object obj) {
        // Any two UndefinedValue instances compare equal.
        return this == obj || (obj instanceof UndefinedValue);
    }

    @Override
    public final String getStringValue() {
        return "undefined";
    }

    @Override
    public final Boolean getBooleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public final Double getDoubleValue() {
        return Double.NaN;
    }

    @Override
    public final Iterator getKeyIterator() {
        // Returns null rather than an empty iterator, so callers must check for null before
        // iterating.
        return null;
    }

    @Override
    public final JsValue2 callFunction(String str, MultiHolder interpreter, ArrayList arrayList) {
        throw new IllegalStateException("Undefined has no function ".concat(str));
    }

    @Override
    public final JsValue2 copy() {
        return JsValue2.UNDEFINED;
    }
}
