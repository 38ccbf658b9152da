package com.ixnevia.zigap.model.contact;

import app.core.ComposeNodeHelper;
import app.EnumEntries;

import androidx.annotation.Keep;

@Keep
public enum ContactAction {
    DELETE,
    EDIT;

    private static final EnumEntries ENTRIES = ComposeNodeHelper.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
