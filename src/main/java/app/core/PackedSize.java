/*
 * Packs a two-float size into one long: height in the upper 32 bits, width in the lower 32. Static
 * helpers read the packed value directly. One reserved value means unspecified; the getters and
 * isEmpty throw on it, while toPackedString prints it by name.
 */
package app.core;

public final class PackedSize {
    public final long packed;
    /** The packed value under the name the grab-bags read it by. */
    public final long packedValue;

    public PackedSize(long p) {
        this.packed = p;
        this.packedValue = p;
    }

    public static final boolean equalsPacked(long $this, long other) {
        return $this == other;
    }

    public static final float getWidth(long $this) {
        if ($this == 0x7FC000007FC00000L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Float.intBitsToFloat((int) ($this & 0xFFFFFFFFL));
    }

    public static final float getMinDimension(long $this) {
        if ($this == 0x7FC000007FC00000L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Masking off each half's sign bit compares magnitudes, so a width of -3 against a height
        // of 2 gives 2.
        float width = Float.intBitsToFloat((int) ($this >> 32 & 0x7FFFFFFFL));
        float height = Float.intBitsToFloat((int) ($this & 0x7FFFFFFFL));
        return Math.min(width, height);
    }

    public static final float getHeight(long $this) {
        if ($this == 0x7FC000007FC00000L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Float.intBitsToFloat((int) ($this >> 32));
    }

    public static final boolean isEmpty(long $this) {
        if ($this == 0x7FC000007FC00000L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Clears negative components so that only positive extents count as non-empty
        long mask = ((0x8000000080000000L & $this) >>> 31) * -1;
        // Example: a negative width sets the low sign bit, so the mask becomes all ones and clears
        // everything, giving width 0 and an empty result. A width of 0.0f is empty as well.
        $this &= ~mask;
        long width = $this & 0xFFFFFFFFL;
        long height = $this >>> 32;

        return width == 0 || height == 0;
    }

    public static String toPackedString(long $this) {
        if ($this == 0x7FC000007FC00000L) return "Size.Unspecified";

        float height = getHeight($this);
        float width = getWidth($this);

        // Height is printed before width, in the same upper-then-lower order as the packed halves.
        return "Size(" + MusicPlayerUtils.formatFloat(height) + ", " + MusicPlayerUtils.formatFloat(width) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedSize) &&
                packed == ((PackedSize) other).packed;
    }

    @Override
    public final int hashCode() {
        long value = this.packed;

        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return PackedSize.toPackedString(this.packed);
    }
}
