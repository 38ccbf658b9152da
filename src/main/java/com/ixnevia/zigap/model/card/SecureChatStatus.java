/*
 * Four statuses with no extra data; getEntries returns a p40 that ComposeNodeHelper.entriesOf
 * builds once from values() when the class loads.
 */
package com.ixnevia.zigap.model.card;

import app.core.p40;

import app.core.ComposeNodeHelper;

public enum SecureChatStatus {
    ACTIVE,
    SUCCESS,
    FAILED,
    UNKNOWN;

    private static final p40 $ENTRIES;

    static {
        SecureChatStatus[] $values = values();
        $ENTRIES = ComposeNodeHelper.entriesOf($values);
    }

    public static p40 getEntries() {
        return $ENTRIES;
    }
}
