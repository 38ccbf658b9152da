/*
 * Holds a list of error message strings as an ArrayList<String> with typed overloads. Each
 * Object-taking override checks instanceof String and forwards to the String overload, which calls
 * ArrayList's own method through super, so a non-String argument returns false or -1 without a
 * search.
 */
package com.ixnevia.zigap.model.giftcard;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class ErrorResponse extends ArrayList<String> {
    public static final int $stable = 0;

    public boolean contains(String str) {
        return super.contains((Object) str);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(String str) {
        return super.indexOf((Object) str);
    }

    public int lastIndexOf(String str) {
        return super.lastIndexOf((Object) str);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when the list holds a null
        // element.
        if (obj instanceof String) {
            return contains((String) obj);
        }
        return false;
    }

    /**
     * Index-based removal through removeAt; an index outside 0 to size-1 makes
     * ArrayList.remove(int) throw IndexOutOfBoundsException.
     */
    public final String removeItemAt(int i) {
        return removeAt(i);
    }

    public String removeAt(int i) {
        return (String) super.remove(i);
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

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof String) {
            return remove((String) obj);
        }
        return false;
    }

    public boolean remove(String str) {
        return super.remove((Object) str);
    }
}
