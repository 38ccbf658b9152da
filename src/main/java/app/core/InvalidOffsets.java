/*
 * Shared constants; INVALID_OFFSET packs two NaN floats into one long.
 */
package app.core;

public abstract class InvalidOffsets {
    public static final int ZERO = 0;
    public static final long INVALID_OFFSET = ChecksKt.packFloats(Float.NaN, Float.NaN);
}
