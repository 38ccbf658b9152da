/*
 * Holds one insertion-ordered map, created eagerly and never reassigned.
 */
package app.core;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
    public final LinkedHashMap map = new LinkedHashMap();
}
