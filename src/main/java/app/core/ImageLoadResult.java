package app.core;

/** The outcome of an image load that a painter node shows (a Coil result). */
public final class ImageLoadResult {
    public final Object value;

    public ImageLoadResult(Object value) {
        this.value = value;
    }
}
