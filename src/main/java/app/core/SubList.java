/*
 * Presents a window of length elements, starting at index offset in an array owned by a RootList,
 * as a mutable List. Offsets are absolute positions in that shared array, so nested views pass
 * indices upward unchanged. Each structural change travels through the parent chain to the root,
 * and every level then adjusts its own length and modCount. Most operations first compare the
 * root's modCount with this view's copy and throw ConcurrentModificationException on a mismatch. A
 * read-only root makes the mutators here throw UnsupportedOperationException.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SubList extends IndexedAbstractList implements RandomAccess, Serializable {
    /**
     * Reassigned from the root's array after every insertion, so this view reads from whatever
     * array the root holds once the insertion is done.
     */
    public Object[] backing;
    /**
     * The absolute index of this view's first element in backing. It never changes for the view,
     * while length changes with each add or remove.
     */
    public final int offset;
    public int length;
    /**
     * Null for a view taken directly from the root. Otherwise it is the enclosing view, which is
     * updated first so its length stays correct too.
     */
    public final SubList parent;
    public final RootList root;

    public SubList(Object[] backing, int offset, int length, SubList parent, RootList root) {
        this.backing = backing;
        this.offset = offset;
        this.length = length;
        this.parent = parent;
        this.root = root;
        // Starts equal to the root's count, so a later change the view did not make itself shows
        // up as a mismatch.
        this.modCount = RootList.modCountOf(root);
    }

    public static final int modCountOf(SubList list) {
        return list.modCount;
    }

    public final void checkForComodification() {
        if (RootList.modCountOf(this.root) != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void checkReadOnly() {
        if (this.root.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Index i is already absolute. The call goes to the parent view, or to the root when there is
     * none. Afterwards this view takes up the root's array and grows by i2, the number of elements
     * inserted.
     */
    public final void insertAll(int i, Collection collection, int i2) {
        // Each view bumps its own count for changes it makes, because checkForComodification later
        // compares that count with the root's.
        this.modCount++;
        RootList rootList = this.root;
        SubList subList = this.parent;
        if (subList != null) {
            subList.insertAll(i, collection, i2);
        } else {
            RootList empty = RootList.EMPTY;
            rootList.insertAll(i, collection, i2);
        }
        this.backing = rootList.array;
        this.length += i2;
    }

    public final void insertItem(int i, Object obj) {
        this.modCount++;
        RootList rootList = this.root;
        SubList subList = this.parent;
        if (subList != null) {
            subList.insertItem(i, obj);
        } else {
            RootList empty = RootList.EMPTY;
            rootList.insertItem(i, obj);
        }
        this.backing = rootList.array;
        this.length++;
    }

    /**
     * Unlike the insert paths, this does not refresh backing; only length shrinks by one.
     */
    public final Object removeAtInternal(int i) {
        Object removed;
        this.modCount++;
        SubList subList = this.parent;
        if (subList != null) {
            removed = subList.removeAtInternal(i);
        } else {
            RootList empty = RootList.EMPTY;
            removed = this.root.removeAtInternal(i);
        }
        this.length--;
        return removed;
    }

    /**
     * modCount advances only when i2 is positive. An empty range is still forwarded up the chain
     * but leaves this view's count unchanged.
     */
    public final void removeRangeInternal(int i, int i2) {
        if (i2 > 0) {
            this.modCount++;
        }
        SubList subList = this.parent;
        if (subList != null) {
            subList.removeRangeInternal(i, i2);
        } else {
            RootList empty = RootList.EMPTY;
            this.root.removeRangeInternal(i, i2);
        }
        this.length -= i2;
    }

    /**
     * removeAll passes z as false and retainAll passes true. length shrinks by the count the chain
     * reports, and a count of 0 leaves modCount unchanged.
     */
    public final int batchRemove(int i, int i2, Collection collection, boolean z) {
        int removed;
        SubList subList = this.parent;
        if (subList != null) {
            removed = subList.batchRemove(i, i2, collection, z);
        } else {
            RootList empty = RootList.EMPTY;
            removed = this.root.batchRemove(i, i2, collection, z);
        }
        if (removed > 0) {
            this.modCount++;
        }
        this.length -= removed;
        return removed;
    }

    @Override
    public final int getLength() {
        checkForComodification();
        return this.length;
    }

    /**
     * Unlike get, i may equal length, which appends. The relative index is shifted by offset
     * before forwarding.
     */
    @Override
    public final void add(int i, Object obj) {
        checkReadOnly();
        checkForComodification();
        int i2 = this.length;
        if (i >= 0 && i <= i2) {
            insertItem(this.offset + i, obj);
            return;
        }
        throw new IndexOutOfBoundsException(PersianCalendarMath.formatPair("index: ", i, i2, ", size: "));
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        Checks.checkParameter(collection, "elements");
        checkReadOnly();
        checkForComodification();
        int i2 = this.length;
        if (i >= 0 && i <= i2) {
            int size = collection.size();
            insertAll(this.offset + i, collection, size);
            // An empty collection is still forwarded to insertAll, which bumps modCount, but the
            // method then returns false.
            if (size > 0) {
                return true;
            }
            return false;
        }
        throw new IndexOutOfBoundsException(PersianCalendarMath.formatPair("index: ", i, i2, ", size: "));
    }

    @Override
    public final void clear() {
        checkReadOnly();
        checkForComodification();
        // Removes the whole window through the chain. An empty view removes nothing and keeps its
        // modCount.
        removeRangeInternal(this.offset, this.length);
    }

    @Override
    public final boolean equals(Object obj) {
        checkForComodification();
        // The list itself counts as equal and any non-List is unequal. Otherwise elements are
        // compared in order over this window only, not over the whole backing array.
        if (obj != this && !(obj instanceof List)) {
            return false;
        }
        if (obj != this) {
            List list = (List) obj;
            if (!MessageFormatter2.contentEquals(this.backing, this.offset, this.length, list)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkForComodification();
        int i2 = this.length;
        if (i >= 0 && i < i2) {
            return this.backing[this.offset + i];
        }
        throw new IndexOutOfBoundsException(PersianCalendarMath.formatPair("index: ", i, i2, ", size: "));
    }

    @Override
    public final int hashCode() {
        checkForComodification();
        Object[] objArr = this.backing;
        int i = this.offset;
        int end = this.length + i;
        // Uses the List.hashCode formula: start at 1, then h = 31 * h + element hash, with null
        // counting as 0. For a single element x the result is 31 + x.hashCode().
        int i2 = 1;
        while (i < end) {
            int i3 = i2 * 31;
            Object obj = objArr[i];
            i2 = i3 + (obj != null ? obj.hashCode() : 0);
            i++;
        }
        return i2;
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        // Returns a position inside this view. Example: with offset 3, a match at backing[5]
        // returns 2.
        for (int i = 0; i < this.length; i++) {
            if (Checks.areEqual(this.backing[this.offset + i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        checkForComodification();
        if (this.length == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        // Scans backwards from the window's end, so the last match in the view wins; -1 means no
        // match.
        for (int i = this.length - 1; i >= 0; i--) {
            if (Checks.areEqual(this.backing[this.offset + i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkForComodification();
        int i2 = this.length;
        // i may equal length, which starts the iterator past the last element.
        if (i >= 0 && i <= i2) {
            return new SubListIterator(this, i);
        }
        throw new IndexOutOfBoundsException(PersianCalendarMath.formatPair("index: ", i, i2, ", size: "));
    }

    @Override
    public final Object removeAt(int i) {
        checkReadOnly();
        checkForComodification();
        int i2 = this.length;
        if (i >= 0 && i < i2) {
            return removeAtInternal(this.offset + i);
        }
        throw new IndexOutOfBoundsException(PersianCalendarMath.formatPair("index: ", i, i2, ", size: "));
    }

    @Override
    public final boolean remove(Object obj) {
        checkReadOnly();
        checkForComodification();
        // Only the first match is removed. removeAt then checks the relative index and read-only
        // state again.
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            removeAt(indexOf);
        }
        return indexOf >= 0;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        checkReadOnly();
        checkForComodification();
        // Only this view's window is searched; elements outside it stay even if they are in
        // collection.
        if (batchRemove(this.offset, this.length, collection, false) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        checkReadOnly();
        checkForComodification();
        if (batchRemove(this.offset, this.length, collection, true) > 0) {
            return true;
        }
        return false;
    }

    /**
     * This is not a structural change: the slot in the shared array is overwritten without
     * touching modCount, so the root and every view over that slot see the new value at once.
     */
    @Override
    public final Object set(int i, Object obj) {
        checkReadOnly();
        checkForComodification();
        int i2 = this.length;
        if (i >= 0 && i < i2) {
            Object[] objArr = this.backing;
            int i3 = this.offset;
            Object obj2 = objArr[i3 + i];
            objArr[i3 + i] = obj;
            return obj2;
        }
        throw new IndexOutOfBoundsException(PersianCalendarMath.formatPair("index: ", i, i2, ", size: "));
    }

    @Override
    public final List subList(int i, int i2) {
        LifecycleScopes.checkRange(i, i2, this.length);
        // The child's offset is this.offset + i, so it stays absolute. For example, with offset 2,
        // subList(1, 3) gives offset 3 and length 2. This view becomes the child's parent, so size
        // changes made through the child reach it.
        return new SubList(this.backing, this.offset + i, i2 - i, this, this.root);
    }

    @Override
    public final Object[] toArray() {
        checkForComodification();
        Object[] objArr = this.backing;
        int i = this.offset;
        // Copies backing positions offset to offset + length into a new array.
        return ArrayHelpers.copyOfRange(i, this.length + i, objArr);
    }

    @Override
    public final String toString() {
        checkForComodification();
        return MessageFormatter2.contentToString(this.backing, this.offset, this.length, this);
    }

    /**
     * Appends by inserting at the absolute index just past the window, offset + length.
     */
    @Override
    public final boolean add(Object obj) {
        checkReadOnly();
        checkForComodification();
        insertItem(this.offset + this.length, obj);
        return true;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Checks.checkParameter(objArr, "array");
        checkForComodification();
        int length = objArr.length;
        int i = this.length;
        int i2 = this.offset;
        // An array that is too short yields a new array of the same runtime type. Otherwise the
        // elements are copied to the front and the array goes to LifecycleScopes.terminateAt along
        // with this length.
        if (length < i) {
            Object[] copyOfRange = Arrays.copyOfRange(this.backing, i2, i + i2, objArr.getClass());
            Checks.checkExpression(copyOfRange, "copyOfRange(...)");
            return copyOfRange;
        }
        ArrayHelpers.copyInto(0, i2, i + i2, this.backing, objArr);
        LifecycleScopes.terminateAt(this.length, objArr);
        return objArr;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        checkReadOnly();
        checkForComodification();
        int size = collection.size();
        // Inserts at offset + length, so the new elements go right after this window and before
        // anything that follows it in the shared array.
        insertAll(this.offset + this.length, collection, size);
        if (size > 0) {
            return true;
        }
        return false;
    }
}
