package app.core;

/** Compose's IntSize: two ints packed in a long, the width high; toSize gives the float Size. */
public final class IntSizePack {
    private IntSizePack() {
    }

    public static long pack(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public static long toSize(long intSize) {
        return SizePack.pack((float) (int) (intSize >> 32), (float) (int) intSize);
    }
}
