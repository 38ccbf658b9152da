/*
 * Names the two actions available on a contact, DELETE and EDIT; getEntries returns them in
 * declaration order.
 */
package com.ixnevia.zigap.model.contact;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

@Keep
public enum ContactAction {
    DELETE,
    EDIT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
