/*
 * Three delivery states in declaration order SENDING, SENT, DELIVER; getEntries returns them as a
 * list built once when the class loads.
 */
package com.ixnevia.zigap.model.chat;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum DeliverType {
    SENDING,
    SENT,
    DELIVER;

    private static final EnumEntries $ENTRIES;

    static {
        DeliverType[] $values = values();
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
