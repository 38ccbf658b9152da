/*
 * Growable object array with list-style value equality. add appends and grows the backing array,
 * while equals, hashCode and toString look only at the first size slots, so slots past size never
 * affect them.
 */
package app.core;

import java.util.Arrays;
import kotlin.ranges.IntRange;

public final class ElementList {
    public Object[] elements = new Object[16];
    public int size;

    /**
     * Capacity grows to the larger of size + 1 and 1.5 times the current length; for example, a
     * full 16-slot array becomes 24 slots.
     */
    public final void add(Object obj) {
        int length = this.size + 1;
        Object[] objArr = this.elements;
        if (objArr.length < length) {
            Object[] copyOf = Arrays.copyOf(objArr, java.lang.Math.max(length, (objArr.length * 3) / 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.elements = copyOf;
        }
        Object[] objArr2 = this.elements;
        int i = this.size;
        objArr2[i] = obj;
        this.size = i + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ElementList)) {
            return false;
        }
        ElementList other = (ElementList) obj;
        // Lists of different sizes can never be equal, so the element walk runs only when the
        // sizes match.
        if (other.size != this.size) {
            return false;
        }
        Object[] objArr = this.elements;
        Object[] objArr2 = other.elements;
        IntRange range = PlayerHolder3.until(0, this.size);
        int i = range.getFirst();
        int i2 = range.getLast();
        // An empty range (first above last, as with size 0) means both lists are empty, which
        // counts as equal.
        if (i > i2) {
            return true;
        }
        // Elements are compared pairwise with areEqual, so null matches null; the first mismatch
        // returns false.
        while (Intrinsics.areEqual(objArr[i], objArr2[i])) {
            if (i != i2) {
                i++;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = this.elements;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            // Each hash is multiplied by 31 and summed, so element order does not count: [a, b]
            // and [b, a] both give 31 * (hash a + hash b), and nulls add 0.
            i2 += (obj != null ? obj.hashCode() : 0) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        // The dispatcher turns each element into the text placed between the brackets, with a
        // comma and space between elements, as in [x, y].
        LambdaDispatcher dispatcher = new LambdaDispatcher(12, this);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        Object[] objArr = this.elements;
        int i = this.size;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                sb.append((CharSequence) "]");
                break;
            }
            Object obj = objArr[i2];
            if (-1 == i2) {
                sb.append((CharSequence) "...");
                break;
            }
            if (i2 != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append((CharSequence) dispatcher.invoke(obj));
            i2++;
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
