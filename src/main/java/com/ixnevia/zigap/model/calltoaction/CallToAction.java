/*
 * Two call-to-action kinds, each tied to a fixed int: Primary is 0 and Secondary is 1, read back
 * through getValue.
 */
package com.ixnevia.zigap.model.calltoaction;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum CallToAction {
    Primary(0),
    Secondary(1);

    private static final EnumEntries $ENTRIES;
    private final int value;

    static {
        CallToAction[] $values = values();
        // The entries list is built once at class load from values(), in declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }

    CallToAction(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
