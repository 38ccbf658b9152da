/*
 * A list of strings whose Object-typed contains, indexOf, lastIndexOf and remove first check that
 * the argument is a String and pass it to String-typed overloads, which call ArrayList directly.
 * Any other argument, null included since instanceof is false for null, gets false or -1 without a
 * search.
 */
package com.ixnevia.zigap.model.share;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ErrorShare extends ArrayList<String> {
    public static final int $stable = 0;

    public boolean contains(String str) {
        return super.contains(str);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(String str) {
        return super.indexOf(str);
    }

    public int lastIndexOf(String str) {
        return super.lastIndexOf(str);
    }

    /**
     * Removes by position through removeAt and returns the removed string; an index outside 0 to
     * size-1 throws from ArrayList.
     */
    public final String remove_2(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof String) {
            return remove((String) obj);
        }
        return false;
    }

    public String removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        // Goes through getSize, whose super call reaches ArrayList directly, so this override does
        // not loop back into itself.
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof String) {
            return contains((String) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof String) {
            return indexOf((String) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof String) {
            return lastIndexOf((String) obj);
        }
        return -1;
    }

    public boolean remove(String str) {
        return super.remove(str);
    }
}
