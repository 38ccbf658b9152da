package com.ixnevia.zigap.model.calltoaction;

import app.core.p40;

import app.core.ComposeNodeHelper;

import androidx.annotation.Keep;

@Keep
public enum CallToAction {
    /**
     * Each value equals the ordinal today. Use getValue when persisting, because reordering
     * changes ordinals but not these values.
     */
    Primary(0),
    Secondary(1);

    private static final p40 $ENTRIES;
    private final int value;

    static {
        CallToAction[] $values = values();
        $ENTRIES = ComposeNodeHelper.entriesOf($values);
    }

    CallToAction(int value) {
        this.value = value;
    }

    public static p40 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
