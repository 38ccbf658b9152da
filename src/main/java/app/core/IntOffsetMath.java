package app.core;

/** Compose's IntOffset arithmetic on packed offsets (x in the high 32 bits, y in the low): OffsetMath's sums. */
public final class IntOffsetMath {
    private IntOffsetMath() {
    }

    public static long plus(long a, long b) {
        return OffsetMath.plus(a, b);
    }
}
