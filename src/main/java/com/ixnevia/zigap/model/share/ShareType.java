/*
 * Share targets, with $ENTRIES built once from values() through QQ.f when the class loads and
 * returned by getEntries.
 */
package com.ixnevia.zigap.model.share;

import app.core.QQ;
import app.core.p40;

import androidx.annotation.Keep;

@Keep
public enum ShareType {
    OTHER,
    INSTAGRAM,
    WHATSAPP,
    TELEGRAM,
    LINKEDIN,
    COPY,
    ;
    private static final p40 $ENTRIES = QQ.f(values());

    public static p40 getEntries() {
        return $ENTRIES;
    }
}
