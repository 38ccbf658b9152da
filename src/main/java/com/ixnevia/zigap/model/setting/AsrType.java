/*
 * Names the two ASR choices, GOOGLE and CUSTOM, each holding a fixed int code, 1 or 2, returned by
 * getValue; getEntries returns both in that order.
 */
package com.ixnevia.zigap.model.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AsrType {
    GOOGLE(1),
    CUSTOM(2);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    AsrType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
