/*
 * Holds an ordered list of EmptyStateItem values, adding typed overloads to ArrayList. Each
 * Object-taking override tests its argument with instanceof and forwards to the typed overload.
 * That overload calls ArrayList's own method through super, so it never loops back into the
 * override, and an argument of another type gets false or -1 without any search.
 */
package com.ixnevia.zigap.model.emptystate;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class EmptyState extends ArrayList<EmptyStateItem> {
    public static final int $stable = 0;

    public boolean contains(EmptyStateItem emptyStateItem) {
        return super.contains((Object) emptyStateItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(EmptyStateItem emptyStateItem) {
        return super.indexOf((Object) emptyStateItem);
    }

    public int lastIndexOf(EmptyStateItem emptyStateItem) {
        return super.lastIndexOf((Object) emptyStateItem);
    }

    /**
     * Removes and returns the item at i by way of removeAt; an index outside 0 to size-1 makes
     * ArrayList throw IndexOutOfBoundsException.
     */
    public final EmptyStateItem removeItemAt(int i) {
        return removeAt(i);
    }

    public EmptyStateItem removeAt(int i) {
        return (EmptyStateItem) super.remove(i);
    }

    /**
     * getSize reaches ArrayList through super.size(), so this override and getSize do not call
     * each other endlessly.
     */
    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even if a null element was added.
        if (obj instanceof EmptyStateItem) {
            return contains((EmptyStateItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof EmptyStateItem) {
            return indexOf((EmptyStateItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof EmptyStateItem) {
            return lastIndexOf((EmptyStateItem) obj);
        }
        return -1;
    }

    public boolean remove(EmptyStateItem emptyStateItem) {
        return super.remove((Object) emptyStateItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof EmptyStateItem) {
            return remove((EmptyStateItem) obj);
        }
        return false;
    }
}
