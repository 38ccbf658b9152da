/*
 * Two feature kinds, Image and Text; getEntries returns the $ENTRIES value built once from
 * values() through QQ.f.
 */
package com.ixnevia.zigap.model.subscription;

import app.core.QQ;
import app.core.p40;

import androidx.annotation.Keep;

@Keep
public enum FeatureType {
    Image,
    Text,
    ;
    private static final p40 $ENTRIES = QQ.f(values());

    public static p40 getEntries() {
        return $ENTRIES;
    }
}
