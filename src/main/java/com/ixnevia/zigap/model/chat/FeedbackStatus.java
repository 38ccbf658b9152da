package com.ixnevia.zigap.model.chat;

import app.core.p40;

import app.core.ComposeNodeHelper;

import androidx.annotation.Keep;

@Keep
public enum FeedbackStatus {
    Like,
    DisLike,
    /**
     * Default is declared last, so it has the highest ordinal, not zero.
     */
    Default;

    private static final p40 $ENTRIES;

    static {
        FeedbackStatus[] $values = values();
        $ENTRIES = ComposeNodeHelper.entriesOf($values);
    }

    public static p40 getEntries() {
        return $ENTRIES;
    }
}
