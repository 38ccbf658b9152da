/*
 * Holds SubscriptionItem entries in an ArrayList whose Object-typed contains, indexOf, lastIndexOf
 * and remove accept only SubscriptionItem arguments and pass them to typed overloads that call
 * ArrayList directly. Any other argument type, null included because instanceof is false for null,
 * gets false or -1 without a search.
 */
package com.ixnevia.zigap.model.subscription;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class Subscription extends ArrayList<SubscriptionItem> {
    public static final int $stable = 0;

    public boolean contains(SubscriptionItem subscriptionItem) {
        return super.contains(subscriptionItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SubscriptionItem subscriptionItem) {
        return super.indexOf(subscriptionItem);
    }

    public int lastIndexOf(SubscriptionItem subscriptionItem) {
        return super.lastIndexOf(subscriptionItem);
    }

    /**
     * Same as removeAt: deletes the item at position i and returns it, shifting later items one
     * place left.
     */
    public final SubscriptionItem remove_2(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof SubscriptionItem) {
            // The cast makes overload resolution pick remove(SubscriptionItem), which removes the
            // first equal element rather than treating the argument as an index.
            return remove((SubscriptionItem) obj);
        }
        return false;
    }

    public SubscriptionItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof SubscriptionItem) {
            return contains((SubscriptionItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof SubscriptionItem) {
            return indexOf((SubscriptionItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SubscriptionItem) {
            return lastIndexOf((SubscriptionItem) obj);
        }
        return -1;
    }

    public boolean remove(SubscriptionItem subscriptionItem) {
        return super.remove(subscriptionItem);
    }
}
