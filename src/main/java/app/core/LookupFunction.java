/*
 * Three-argument function that returns the table entry at the index given by its second argument,
 * boxed as an Integer. Both arity branches do the same lookup; the first argument is ignored and
 * the third must still be a Number because it is unboxed. An index outside the table throws
 * ArrayIndexOutOfBoundsException.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class LookupFunction extends Lambda implements SuspendFunction3 {
    public final int arity;
    public final int[] table;

    public LookupFunction(int[] iArr, int i) {
        super(3);
        this.arity = i;
        this.table = iArr;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.arity) {
            case 0:
                ((Number) obj2).intValue();
                ((Number) obj3).intValue();
                return Integer.valueOf(this.table[((Number) obj2).intValue()]);
            default:
                ((Number) obj2).intValue();
                ((Number) obj3).intValue();
                return Integer.valueOf(this.table[((Number) obj2).intValue()]);
        }
    }
}
