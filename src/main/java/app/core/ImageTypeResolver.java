package app.core;

/** An R8-merged holder; the view-model map reads its static counter only to load it. */
public final class ImageTypeResolver {
    public static int initCount;

    private ImageTypeResolver() {
    }
}
