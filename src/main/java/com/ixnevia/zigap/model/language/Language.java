/*
 * Holds a mutable key and value pair of nullable strings; an instance can start empty and be
 * filled through the setters.
 */
package com.ixnevia.zigap.model.language;

import app.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public final class Language {
    public static final int $stable = 8;
    private String key;
    private String value;

    public Language() {
        this(null, null, 3, null);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public Language(String key, String value, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask forces key to null and bit 2 forces value to null; the no-argument
        // constructor passes 3, so both start null.
        this((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : value);
    }

    public Language(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
