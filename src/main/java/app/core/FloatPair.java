/*
 * Packs the raw bits of two floats into one long, with the first float in the high 32 bits.
 */
package app.core;

/**
 * Packs two floats into a single long.
 */
public abstract class FloatPair {
    public static final int ZERO_INT = Float.floatToRawIntBits(0.0f);
    public static final long NAN_PAIR_BITS = packFloats(Float.NaN, Float.NaN);

    public static long packFloats(float f0, float f1) {
        // Masking with 0xFFFFFFFFL stops a negative f1, such as -1.0f, from sign-extending over
        // f0's bits.
        return ((long) Float.floatToRawIntBits(f0) << Integer.SIZE)
                | (Float.floatToRawIntBits(f1) & 0xFFFFFFFFL);
    }
}
