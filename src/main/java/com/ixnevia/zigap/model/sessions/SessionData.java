/*
 * Holds an ordered list of SessionDataItem values as an ArrayList with typed overloads.
 * Object-taking overrides accept only SessionDataItem arguments and forward them to the typed
 * versions. Those reach ArrayList through super, so they never loop back into the overrides, and
 * arguments of other types get false or -1.
 */
package com.ixnevia.zigap.model.sessions;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class SessionData extends ArrayList<SessionDataItem> {
    public static final int $stable = 0;

    public boolean contains(SessionDataItem sessionDataItem) {
        return super.contains((Object) sessionDataItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SessionDataItem sessionDataItem) {
        return super.indexOf((Object) sessionDataItem);
    }

    public int lastIndexOf(SessionDataItem sessionDataItem) {
        return super.lastIndexOf((Object) sessionDataItem);
    }

    public final SessionDataItem removeItemAt(int i) {
        return removeAt(i);
    }

    /**
     * Casts the element ArrayList removed; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public SessionDataItem removeAt(int i) {
        return (SessionDataItem) super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof SessionDataItem) {
            return contains((SessionDataItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof SessionDataItem) {
            return indexOf((SessionDataItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SessionDataItem) {
            return lastIndexOf((SessionDataItem) obj);
        }
        return -1;
    }

    /**
     * Removes only the first element equal to the argument and returns whether one was found.
     */
    public boolean remove(SessionDataItem sessionDataItem) {
        return super.remove((Object) sessionDataItem);
    }

    @Override
    public final boolean remove(Object obj) {
        // null fails instanceof, so remove(null) returns false and leaves any null element in
        // place.
        if (obj instanceof SessionDataItem) {
            return remove((SessionDataItem) obj);
        }
        return false;
    }
}
