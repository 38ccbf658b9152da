/*
 * Two surprise kinds, Image and Text, exposed through getEntries as the Kotlin EnumEntries list
 * built once from values().
 */
package com.ixnevia.zigap.model.surprise;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

@Keep
public enum SurpriseType {
    Image,
    Text,
    ;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
