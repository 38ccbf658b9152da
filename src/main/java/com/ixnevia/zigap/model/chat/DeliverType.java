package com.ixnevia.zigap.model.chat;

import app.core.p40;

import app.core.ComposeNodeHelper;

import androidx.annotation.Keep;

@Keep
public enum DeliverType {
    /**
     * Declaration order sets both the ordinals and the order of getEntries().
     */
    SENDING,
    SENT,
    DELIVER;

    private static final p40 $ENTRIES;

    static {
        DeliverType[] $values = values();
        $ENTRIES = ComposeNodeHelper.entriesOf($values);
    }

    public static p40 getEntries() {
        return $ENTRIES;
    }
}
