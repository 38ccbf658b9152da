package app.core;

/**
 * A two-dimensional velocity in pixels per second, packed into a long:
 * the float bits of x are stored in the high 32 bits and those of y in the low 32 bits.
 */
public final class PackedVelocity {

    public final long packedValue;

    public PackedVelocity(long packedValue) {
        this.packedValue = packedValue;
    }

    public long getValue() {
        return packedValue;
    }

    /**
     * Returns a packed velocity of (`xarg`, `yarg`), where bit 1 of `bitmask` takes x
     * and bit 2 takes y from `packedVelocity` instead.
     */
    public static long pack(float xarg, float yarg,
                            int bitmask, long packedVelocity) {
        // For example, pack(3f, 4f, 2, p) keeps x = 3f and takes y from p; with bitmask 3 the
        // result is p bit for bit.
        float f2 =
                (bitmask & 1) != 0 ?
                        Float.intBitsToFloat((int)
                                (packedVelocity >> 32))
                        : xarg;
        float f3 =
                (bitmask & 2) != 0 ?
                        Float.intBitsToFloat((int)
                                (packedVelocity & 0xFFFFFFFFL))
                        : yarg;
        long xBits = Float.floatToRawIntBits(f2);
        // The mask is required: floatToRawIntBits returns an int that sign-extends when widened,
        // so a negative y would otherwise set all 32 high bits and wipe out x. Precedence groups
        // this as (yBits & mask) | (xBits << 32).
        return Float
                        .floatToRawIntBits(f3) &
                        0xFFFFFFFFL |
                        xBits << 32;
    }

    /** The number of horizontal pixels per second. This is signed value. */
    public static final float getX(long packedValue) {
        // The shift leaves x's bits in the low half and the int cast drops the rest, so the sign
        // of the long does not matter.
        return Float.intBitsToFloat((int)
                (packedValue >> 32));
    }

    /** The number of vertical pixels per second. This is signed value. */
    public static final float getY(long packedValue) {
        return Float.intBitsToFloat((int)
                (packedValue & 0xFFFFFFFFL));
    }

    /**
     * Subtraction of two velocities.
     */
    public static final long minus(long packedValue, long other) {
        float thisX = Float.intBitsToFloat((int)
                (packedValue >> 32));
        float otherX = Float.intBitsToFloat((int)
                (other >> 32)) ;
        float thisY = Float.intBitsToFloat((int)
                (packedValue & 0xFFFFFFFFL));
        float otherY = Float.intBitsToFloat((int)
                (other & 0xFFFFFFFFL)) ;
        long rx = Float.floatToRawIntBits(thisX - otherX);
        long ry = Float.floatToRawIntBits(thisY - otherY);
        // Raw bits are kept, so -0f and NaN payloads survive the round trip.
        return (0xFFFFFFFFL & rx) << 32
                | (ry & 0xFFFFFFFFL) ;
    }

    /**
     * Addition of two velocities.
     */
    public static final long plus(long packedValue, long other) {
        float x1 = Float.intBitsToFloat((int)
                (packedValue >> 32));
        float x2 = Float.intBitsToFloat((int)
                (other >> 32)) ;
        float y1 = Float.intBitsToFloat((int)
                (packedValue & 0xFFFFFFFFL));
        float y2 = Float.intBitsToFloat((int)
                (other & 0xFFFFFFFFL)) ;
        // Components combine independently: getX(plus(a, b)) == getX(a) + getX(b), and likewise
        // for y.
        long rx = Float.floatToRawIntBits(x1 + x2);
        long ry = Float.floatToRawIntBits(y1 + y2);
        return (0xFFFFFFFFL & rx) << 32
                | (ry & 0xFFFFFFFFL) ;
    }

    /**
     * Calculates the product of a [Float] and this [Velocity].
     *
     * Resulting vector will have x = [Float]xthis.x, y = [float]xthis.y.
     */
    public static final long times(float velocity, long packedValue) {
        float vx = Float.intBitsToFloat((int)
                (packedValue >> 32));
        float vy = Float.intBitsToFloat((int)
                (packedValue & 0xFFFFFFFFL));
        long rx = Float.floatToRawIntBits(vx * velocity);
        long ry = Float.floatToRawIntBits(vy * velocity);
        return (0xFFFFFFFFL & rx) << 32
                | (ry & 0xFFFFFFFFL) ;
    }

    public static String toDisplayString(long packedValue) {
        // For example, x = 1.5f and y = -2f prints "(1.5, -2.0) px/sec".
        return "(" + getX(packedValue) + ", " + getY(packedValue) + ") px/sec";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Compares raw bits, not float values: 0f and -0f are unequal, and a NaN equals a NaN with
        // identical bits.
        if (obj instanceof PackedVelocity) {
            long j = ((PackedVelocity) obj).packedValue;
            if (this.packedValue == j) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long packedValue = this.packedValue;
        // Same folding as Long.hashCode, so equal packed values always give equal hashes.
        return (int) (packedValue ^ (packedValue >>> 32));
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packedValue);
    }
}
