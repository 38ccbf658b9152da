package com.ixnevia.zigap.model.filesearch;

import app.core.ComposeNodeHelper;
import app.EnumEntries;

public enum UploadState {
    LOADING,
    SUCCESS,
    IDLE,
    ERROR;

    /**
     * Entries are built once from values(), so they follow declaration order.
     */
    private static final EnumEntries ENTRIES = ComposeNodeHelper.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
