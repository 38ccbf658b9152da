/*
 * A list of strings whose slots may each hold a String, a ByteBlock or raw UTF-8 bytes, decoded to
 * String on read. get caches the decoded text back into the slot when the bytes are valid UTF-8,
 * while getRaw and underlyingElements expose the slots undecoded. Every structural change first
 * passes ensureMutable and then bumps modCount.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class StringArrayList extends CheckedMutableList implements RawStringList, RandomAccess {
    public final List list;

    static {
        new StringArrayList();
    }

    /**
     * Backed by the empty list from Collections and constructed with the mutable flag false.
     */
    public StringArrayList() {
        super(false);
        this.list = Collections.emptyList();
    }

    public StringArrayList(int i) {
        this(new ArrayList(i));
    }

    @Override
    public void add(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        modCount++;
    }

    @Override
    public void addByteString(ByteBlock as) {
        // The ByteBlock is stored as it is; decoding waits until get.
        ensureMutable();
        this.list.add(as);
        modCount++;
    }

    @Override
    public boolean addAll(Collection collection) {
        return addAll(this.list.size(), collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        this.list.clear();
        modCount++;
    }

    @Override
    public List underlyingElements() {
        return DesugarCollections.unmodifiableList(this.list);
    }

    @Override
    public Object get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteBlock) {
            ByteBlock as = (ByteBlock) obj;
            String v = as.toUtf8String();
            // Invalid bytes stay in the slot, so getRaw still returns the original ByteBlock and
            // each get decodes it again.
            if (as.isValidUtf8()) {
                this.list.set(i, v);
            }
            return v;
        }
        byte[] bArr = (byte[]) obj;
        String str = new String(bArr, Encoding.UTF_8);
        // The decoded string replaces the raw bytes only when they are complete, valid UTF-8.
        if (Utf8Validator.PROCESSOR.partialValidate(0, bArr.length, bArr) == 0) {
            this.list.set(i, str);
        }
        return str;
    }

    @Override
    public RawStringList unmodifiableView() {
        // A mutable list gets a read-only wrapper; a list that is already not mutable is returned
        // directly.
        return mutable ? new UnmodifiableStringList(this) : this;
    }

    @Override
    public Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        Object remove = this.list.remove(i);
        modCount++;
        // The removed slot is decoded for the caller whatever form it held; unlike get, nothing is
        // cached.
        return remove instanceof String ? (String) remove : remove instanceof ByteBlock ? ((ByteBlock) remove).toUtf8String() : new String((byte[]) remove, Encoding.UTF_8);
    }

    @Override
    public Object set(int i, Object value) {
        String str = (String) value;
        ensureMutable();
        Object obj = this.list.set(i, str);
        return obj instanceof String ? (String) obj : obj instanceof ByteBlock ? ((ByteBlock) obj).toUtf8String() : new String((byte[]) obj, Encoding.UTF_8);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    public StringArrayList(ArrayList arrayList) {
        super(true);
        this.list = arrayList;
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        ensureMutable();
        // Another raw list contributes its undecoded slots, so byte forms are copied without
        // conversion.
        Collection d = collection instanceof RawStringList ? ((RawStringList) collection).underlyingElements() : collection;
        boolean addAll = this.list.addAll(i, d);
        modCount++;
        return addAll;
    }

    @Override
    public SliceableList slice(int i) {
        // The requested capacity must be at least the current size; for example, size 5 with
        // capacity 3 throws.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.list);
        return new StringArrayList(arrayList);
    }
}
