package app.core;

/** The semantics property an image's load result is set under. */
public final class ImageSemantics {
    public static final PropertyKey resultKey = new PropertyKey("AsyncImageResult");
    public static final PropertyRef[] properties = new PropertyRef[1];

    private ImageSemantics() {
    }
}
