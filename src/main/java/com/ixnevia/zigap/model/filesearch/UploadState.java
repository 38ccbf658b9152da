/*
 * Gives an upload one of four states, LOADING, SUCCESS, IDLE or ERROR; getEntries returns them in
 * that order.
 */
package com.ixnevia.zigap.model.filesearch;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UploadState {
    LOADING,
    SUCCESS,
    IDLE,
    ERROR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
