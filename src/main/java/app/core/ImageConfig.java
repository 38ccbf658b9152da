package app.core;

/** Compose's ImageBitmapConfig: 0 argb8888, 1 alpha8, 2 rgb565, 3 f16. */
public final class ImageConfig {
    public final int value;

    public ImageConfig(int value) {
        this.value = value;
    }

    public static boolean same(int first, int second) {
        return first == second;
    }
}
