package app.core;

import androidx.collection.LongSetKt;

/** The shared empty long array of androidx.collection (LongSetKt.EmptyLongArray). */
public final class LongArrays {
    public static final long[] EMPTY = LongSetKt.getEmptyLongArray();

    private LongArrays() {
    }
}
