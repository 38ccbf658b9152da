package com.ixnevia.zigap.model.surprise;

import app.core.QQ;
import app.core.p40;

import androidx.annotation.Keep;

@Keep
public enum SurpriseType {
    Image,
    Text,
    ;
    private static final p40 $ENTRIES = QQ.f(values());

    public static p40 getEntries() {
        return $ENTRIES;
    }
}
