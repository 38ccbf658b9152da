package app.core;

/** A side of a target size that the view leaves open (it wraps its content). */
public final class UndefinedDimension extends SizeDimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    private UndefinedDimension() {
    }
}
