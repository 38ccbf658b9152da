/*
 * Lists two finance authorization methods, PIN and BIOMETRIC, each holding a fixed int code, 1 or
 * 2, returned by getValue; getEntries lists both.
 */
package com.ixnevia.zigap.model.privacy;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FinanceAuthorizationMethod {
    PIN(1),
    BIOMETRIC(2);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    FinanceAuthorizationMethod(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
