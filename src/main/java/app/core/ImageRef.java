package app.core;

/** Holds the image a cached border draws (Kotlin's Ref.ObjectRef of it). */
public final class ImageRef {
    public BitmapImage value;
}
