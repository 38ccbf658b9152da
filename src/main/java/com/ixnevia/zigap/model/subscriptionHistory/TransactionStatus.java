/*
 * Transaction outcomes, each pairing a numeric code (1, 2 or 3) with a display title, read back
 * through getValue and getTitle.
 */
package com.ixnevia.zigap.model.subscriptionHistory;

import app.core.QQ;
import app.core.p40;

public enum TransactionStatus {
    SUCCESS(1,"موفق"),
    FAILURE(2,"ناموفق"),
    INITIAL(3,"نامشخص"),
    ;
    private final int value;
    private final String title;
    TransactionStatus(int value, String title) {
        this.value = value;
        this.title = title;
    }
    /**
     * Built once from values(), which lists the constants in declaration order: SUCCESS, FAILURE,
     * INITIAL.
     */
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
