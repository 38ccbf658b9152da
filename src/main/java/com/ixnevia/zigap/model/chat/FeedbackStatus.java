/*
 * Feedback states Like, DisLike and Default with no attached codes; getEntries exposes the list
 * made once from values() when the class loads.
 */
package com.ixnevia.zigap.model.chat;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum FeedbackStatus {
    Like,
    DisLike,
    Default;

    private static final EnumEntries $ENTRIES;

    static {
        FeedbackStatus[] $values = values();
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
