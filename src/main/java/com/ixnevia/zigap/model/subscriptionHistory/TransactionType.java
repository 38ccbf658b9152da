/*
 * Transaction kinds, each with a numeric code starting at 0 and a display title stored as escaped
 * Unicode text; getValue and getTitle return them unchanged.
 */
package com.ixnevia.zigap.model.subscriptionHistory;

import app.core.QQ;
import app.core.p40;

public enum TransactionType {
    PLAN(0,"\u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9"),
    CHARGE(1,"\u0634\u0627\u0631\u0698 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a"),
    CARD_TO_CARD(2,"\u06a9\u0627\u0631\u062a \u0628\u0647 \u06a9\u0627\u0631\u062a")
    ;

    /**
     * Codes are 0 for PLAN, 1 for CHARGE and 2 for CARD_TO_CARD, equal to each constant's ordinal
     * in this declaration order.
     */
    private final int value;
    private final String title;

    TransactionType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    private static final p40 $ENTRIES = QQ.f(values());

    public static p40 getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getValue() {
        return this.value;
    }
}
