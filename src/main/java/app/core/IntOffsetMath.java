package app.core;

/** Compose's IntOffset arithmetic on packed offsets (x in the high 32 bits, y in the low). */
public final class IntOffsetMath {
    private IntOffsetMath() {
    }

    public static long plus(long a, long b) {
        return IntPairs.pack((int) (a >> 32) + (int) (b >> 32), (int) a + (int) b);
    }
}
