/*
 * Packs a color into one long. The low 6 bits hold a color-space id that indexes
 * ColorSpaceTable.BY_ID, and the other bits hold the channels. Id 0 uses one byte per channel:
 * alpha in bits 56..63, then red, green and blue below it, down to bit 32. Any other id stores
 * red, green and blue as half floats and alpha as a 10-bit value in bits 6..15. The static methods
 * work on the raw long, convert moves it into another space through a cached connector, and the
 * wrapper class bases equality, hashing and text on that same long.
 */
package app.core;

import unnamed.CacheHelpersKt;

public final class ColorValue {
    public static final int UNSPECIFIED_ID;
    public static final long BLACK;
    public static final long DARK_GRAY;
    public static final long GRAY;
    public static final long LIGHT_GRAY;
    public static final long WHITE;
    public static final long RED;
    public static final long BLUE;
    public static final long TRANSPARENT;
    public static final long TRANSPARENT_IN_SPACE;
    public final long value;

    static {
        UNSPECIFIED_ID = 0;
        BLACK = ColorFactory.fromArgb(4278190080L);
        DARK_GRAY = ColorFactory.fromArgb(4282664004L);
        GRAY = ColorFactory.fromArgb(4287137928L);
        LIGHT_GRAY = ColorFactory.fromArgb(4291611852L);
        WHITE = ColorFactory.fromArgb(4294967295L);
        RED = ColorFactory.fromArgb(4294901760L);
        ColorFactory.fromArgb(4278255360L);
        BLUE = ColorFactory.fromArgb(4278190335L);
        ColorFactory.fromArgb(4294967040L);
        ColorFactory.fromArgb(4278255615L);
        ColorFactory.fromArgb(4294902015L);
        TRANSPARENT = ColorFactory.fromInt(0);
        // Unlike TRANSPARENT, which is built from an int, this one is built from zero float
        // components tagged with ColorSpaceTable.UNSPECIFIED.
        TRANSPARENT_IN_SPACE = ColorFactory.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.UNSPECIFIED);
    }

    public ColorValue(long j) {
        this.value = j;
    }

    public static final long convert(long j, ColorSpaceInfo target) {
        ColorSpaceInfo source = getColorSpace(j);
        int sourceId = source.id;
        int targetId = target.id;
        ColorConnector connector;
        // If either id is negative, the cache is skipped and a new connector is created on every
        // call.
        if ((sourceId | targetId) < 0) {
            connector = ColorConnectors.create(source, target, 0);
        } else {
            // Example: source id 1 and target id 2 give the key 1 | 2 << 6 = 129. The first miss
            // creates that connector and stores it, and later conversions between the same two
            // spaces reuse it.
            IntObjectCache cache = ConnectorCache.CONNECTORS;
            // both ids are packed into one cache key
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ColorConnectors.create(source, target, 0);
                cache.put(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(j);
    }

    /**
     * Rebuilds the color with the same red, green, blue and color space and f as the new alpha.
     * Note the argument order: alpha comes first and the packed color second.
     */
    public static long copy(float f, long j) {
        return ColorFactory.fromComponents(getRed(j), getGreen(j), getBlue(j), f, getColorSpace(j));
    }

    /**
     * Compares the raw longs, so the same visible color packed in two different spaces counts as
     * unequal.
     */
    public static final boolean equalsColor(long j, long j2) {
        return j == j2;
    }

    public static final float getAlpha(long j) {
        float alpha;
        float max;
        // With id 0 the top byte is divided by 255, so a byte of 255 gives 1.0 and 128 gives about
        // 0.502. Otherwise the 10-bit field is divided by 1023.
        if ((0x3fL & j) == 0L) {
            alpha = (float) ComposerError.unsignedToDouble(j >>> 56 & 0xffL);
            max = 255.0f;
        } else {
            alpha = (float) ComposerError.unsignedToDouble(j >>> 6 & 0x3ffL);
            max = 1023.0f;
        }
        return alpha / max;
    }

    public static final float getBlue(long j) {
        float f;
        // With id 0, blue is the byte at bits 32..39 scaled to 0..1.
        if ((0x3fL & j) == 0L) {
            f = (float) ComposerError.unsignedToDouble(j >>> 32 & 0xffL) / 255.0f;
        } else {
            // decodes the half float stored in bits 16..31
            short half = (short) (int) (j >>> 16 & 0xffffL);
            // Splits the half float into a sign bit, a 5-bit exponent and a 10-bit mantissa,
            // following the IEEE 754 binary16 layout.
            int sign = 0x8000 & half;
            int exponent = (0xffff & half) >>> 10 & 0x1f;
            int mantissa = half & 0x3ff;
            int bits;
            // Exponent 0 with a nonzero mantissa is a subnormal: the mantissa is placed into a
            // fixed float bit pattern, HalfFloatBits.DENORMAL_OFFSET is subtracted, and then the
            // sign is applied. Exponent 0 with mantissa 0 falls through as a signed zero.
            if (exponent == 0) {
                if (mantissa != 0) {
                    f = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatBits.DENORMAL_OFFSET;
                    if (sign == 0) {
                        return f;
                    }
                    return -f;
                }
                exponent = 0;
                bits = 0;
            } else {
                bits = mantissa << 13;
                // Exponent 31 means infinity or NaN, so it maps to float exponent 255, and a NaN
                // keeps the quiet bit set. Other exponents are rebiased from 15 to 127 by adding
                // 112, so half exponent 15 becomes 127, as for 1.0.
                if (exponent == 31) {
                    bits = bits != 0 ? bits | 0x400000 : bits;
                    exponent = 255;
                } else {
                    exponent += 112;
                }
            }
            // Shifting sign left by 16 moves the half's sign from bit 15 to bit 31 of the float.
            f = Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
        }
        return f;
    }

    public static final ColorSpaceInfo getColorSpace(long j) {
        float[] reference = ColorSpaceTable.REFERENCE;
        // The id is the low 6 bits, so ids run from 0 to 63 and index BY_ID directly.
        return ColorSpaceTable.BY_ID[(int) (j & 0x3fL)];
    }

    public static final float getGreen(long j) {
        float f;
        if ((0x3fL & j) == 0L) {
            // With id 0, green is the byte at bits 40..47 scaled to 0..1.
            f = (float) ComposerError.unsignedToDouble(j >>> 40 & 0xffL) / 255.0f;
        } else {
            // decodes the half float stored in bits 32..47
            short half = (short) (int) (j >>> 32 & 0xffffL);
            // This is the same binary16 decoding as in getBlue, including the subnormal and
            // infinity/NaN cases.
            int sign = 0x8000 & half;
            int exponent = (0xffff & half) >>> 10 & 0x1f;
            int mantissa = half & 0x3ff;
            int bits;
            if (exponent == 0) {
                if (mantissa != 0) {
                    f = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatBits.DENORMAL_OFFSET;
                    if (sign == 0) {
                        return f;
                    }
                    return -f;
                }
                exponent = 0;
                bits = 0;
            } else {
                bits = mantissa << 13;
                if (exponent == 31) {
                    bits = bits != 0 ? bits | 0x400000 : bits;
                    exponent = 255;
                } else {
                    exponent += 112;
                }
            }
            f = Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
        }
        return f;
    }

    public static final float getRed(long j) {
        float f;
        if ((0x3fL & j) == 0L) {
            // With id 0, red is the byte at bits 48..55 scaled to 0..1.
            f = (float) ComposerError.unsignedToDouble(j >>> 48 & 0xffL) / 255.0f;
        } else {
            // decodes the half float stored in bits 48..63
            short half = (short) (int) (j >>> 48 & 0xffffL);
            // This is the same binary16 decoding as in getBlue, applied to the top 16 bits.
            int sign = 0x8000 & half;
            int exponent = (0xffff & half) >>> 10 & 0x1f;
            int mantissa = half & 0x3ff;
            int bits;
            if (exponent == 0) {
                if (mantissa != 0) {
                    f = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatBits.DENORMAL_OFFSET;
                    if (sign == 0) {
                        return f;
                    }
                    return -f;
                }
                exponent = 0;
                bits = 0;
            } else {
                bits = mantissa << 13;
                if (exponent == 31) {
                    bits = bits != 0 ? bits | 0x400000 : bits;
                    exponent = 255;
                } else {
                    exponent += 112;
                }
            }
            f = Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
        }
        return f;
    }

    /**
     * Produces text of the form Color(r, g, b, a, name), with each channel decoded by the getters
     * above and the color space's name last.
     */
    public static String toStringOf(long j) {
        StringBuilder sb = new StringBuilder();
        sb.append("Color(");
        sb.append(getRed(j));
        sb.append(", ");
        sb.append(getGreen(j));
        sb.append(", ");
        sb.append(getBlue(j));
        sb.append(", ");
        sb.append(getAlpha(j));
        sb.append(", ");
        return CacheHelpersKt.appendStringAndChar(sb, getColorSpace(j).name, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal exactly when their packed longs match, which keeps equals
        // consistent with hashLong of the same value.
        if (!(obj instanceof ColorValue) || this.value != ((ColorValue) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashLong(this.value);
    }

    @Override
    public final String toString() {
        return toStringOf(this.value);
    }
}
