package app.core;

import androidx.collection.ScatterMapKt;

import java.util.Arrays;

/** R8's name for kotlin.collections.ArraysKt, with the member its callers use: {@code h0} marks every slot of a scatter map's metadata empty ({@code fill(AllEmpty)}). */
public final class ArraysKt {
    private ArraysKt() {
    }

    /** kotlin's filterNotNull: the array's non-null elements, in order. */
    public static java.util.List filterNotNull(Object[] elements) {
        return kotlin.collections.ArraysKt.filterNotNull(elements);
    }

    public static void h0(long[] metadata) {
        Arrays.fill(metadata, ScatterMapKt.AllEmpty);
    }
}
