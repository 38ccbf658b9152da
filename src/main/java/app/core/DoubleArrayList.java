/*
 * A growable list of primitive doubles that boxes to Double only at the List interface. Elements
 * live in data[0, size); every write calls ensureMutable first, and add at an index, addAll,
 * remove and removeRange bump modCount. Growth takes capacity to size*3/2+1, while addAll from
 * another DoubleArrayList sizes the array exactly to the sum. equals and hashCode compare raw bit
 * patterns, whereas indexOf and contains use ==.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import unnamed.CacheHelpersKt;

public final class DoubleArrayList extends f1 implements SliceableMutableList, RandomAccess, Cj1 {
    /**
     * Shared empty instance with a zero-length array, built with the flag false.
     */
    public static final DoubleArrayList EMPTY = new DoubleArrayList(new double[0], 0, false);
    public double[] data;
    public int size;

    public DoubleArrayList(double[] dArr, int i, boolean z) {
        super(z);
        this.data = dArr;
        this.size = i;
    }

    public final void add(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        // The index may equal size, which appends; anything below 0 or above size falls through to
        // the exception.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                double[] dArr = this.data;
                if (i2 < dArr.length) {
                    System.arraycopy(dArr, i, dArr, i + 1, i2 - i);
                } else {
                    // Growth example: a full array of 10 becomes 16; the two copies leave a gap at
                    // index i for the new value, so no second shift is needed.
                    double[] dArr2 = new double[((i2 * 3) / 2) + 1];
                    System.arraycopy(dArr, 0, dArr2, 0, i);
                    System.arraycopy(this.data, i, dArr2, i + 1, this.size - i);
                    this.data = dArr2;
                }
                this.data[i] = doubleValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(CacheHelpersKt.buildIntPair(i, "Index:", ", Size:").append(this.size).toString());
    }

    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = HashHelper.DEFAULT_CHARSET;
        collection.getClass();
        // Other collections take the generic superclass path; only another DoubleArrayList gets
        // the bulk array copy.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        int size2 = ((DoubleArrayList) collection).size();
        if (size2 == 0) {
            return false;
        }
        int i = this.size;
        // Written as a subtraction so the check cannot itself overflow int; a total past
        // Integer.MAX_VALUE raises OutOfMemoryError instead.
        if (size2 <= Integer.MAX_VALUE - i) {
            int i2 = i + size2;
            double[] dArr = this.data;
            if (i2 > dArr.length) {
                this.data = Arrays.copyOf(dArr, i2);
            }
            System.arraycopy(((DoubleArrayList) collection).data, 0, this.data, this.size, ((DoubleArrayList) collection).size);
            this.size = i2;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    public final boolean contains(Object obj) {
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    /**
     * i is the new capacity, not a length: it must be at least size, and the copy keeps the same
     * size with the spare slots zero-filled by Arrays.copyOf.
     */
    public final SliceableList slice(int i) {
        if (i >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.data, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] dArr = doubleArrayList.data;
        for (int i = 0; i < this.size; i++) {
            // Bit comparison makes NaN equal NaN and 0.0 differ from -0.0, which keeps equals
            // consistent with hashCode.
            if (Double.doubleToLongBits(this.data[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    public final void appendDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] dArr = this.data;
        if (i == dArr.length) {
            double[] dArr2 = new double[(((i * 3) / 2) + 1)];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.data = dArr2;
        }
        double[] dArr3 = this.data;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    public final Object get(int i) {
        return Double.valueOf(getDouble(i));
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(CacheHelpersKt.buildIntPair(i, "Index:", ", Size:").append(this.size).toString());
        }
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Same 31-multiplier fold as List.hashCode, applied to each element's bit pattern.
            i = (i * 31) + HashHelper.hashLong(Double.doubleToLongBits(this.data[i2]));
        }
        return i;
    }

    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Plain == means NaN is never found and 0.0 matches -0.0, unlike equals.
            if (this.data[i2] == doubleValue) {
                return i2;
            }
        }
        return -1;
    }

    public final double getDouble(int i) {
        checkIndex(i);
        return this.data[i];
    }

    /**
     * The value comes before the index; the replaced value is returned.
     */
    public final double setDouble(double d, int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.data;
        double d2 = dArr[i];
        dArr[i] = d;
        return d2;
    }

    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.data;
        double d = dArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Example: size 5 and range [1,3) move elements 3 and 4 down to slots 1 and 2 and leave
        // size 3. Only toIndex < fromIndex is rejected here.
        if (i2 >= i) {
            double[] dArr = this.data;
            System.arraycopy(dArr, i2, dArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    public final Object set(int i, Object obj) {
        return Double.valueOf(setDouble(((Double) obj).doubleValue(), i));
    }

    public final int size() {
        return this.size;
    }

    public final boolean add(Object obj) {
        appendDouble(((Double) obj).doubleValue());
        return true;
    }
}
