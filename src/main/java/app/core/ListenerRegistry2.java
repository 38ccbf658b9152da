/*
 * Holds a copy-on-write listener list. requireEmpty returns normally only for an empty list;
 * otherwise it passes the first element to AndroidUtils.requireNullObject and then throws.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {
    public static void requireEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            AndroidUtils.requireNullObject(iterator.next());
            // throw null raises NullPointerException.
            throw null;
        }
    }

    public CopyOnWriteArrayList listeners;
}
