package app.core;

/** A packed Size's parts (Compose's Size), as PackedSize reads them. */
public final class SizeUnpack {
    private SizeUnpack() {
    }

    public static float width(long size) {
        return PackedSize.getWidth(size);
    }

    public static float height(long size) {
        return PackedSize.getHeight(size);
    }

    public static float minDimension(long size) {
        return PackedSize.getMinDimension(size);
    }
}
