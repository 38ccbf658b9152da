/*
 * Message sub-kinds, each carrying an int code read through getValue. The codes do not follow
 * declaration order: 3 is unused, and PromoteVod is 7 while PromoteAod, declared after it, is 6.
 * So ordinal() equals getValue() only for the first three entries and PromoteAod.
 */
package com.ixnevia.zigap.model.charge;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum MessageSubType {
    ChargeWait1(0),
    ChargeWait2(1),
    ChargePayment(2),
    PromoteText(4),
    PromoteImage(5),
    PromoteVod(7),
    PromoteAod(6),
    DirectionRoute(8),
    LocationNearBy(9);
    
    private static final EnumEntries $ENTRIES;
    private final int value;

    static {
        MessageSubType[] $values = values();
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }

    MessageSubType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
