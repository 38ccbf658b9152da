package app.core;

/**
 * The default transform origin (Compose's TransformOrigin.Center: half the width and half the height).
 */
public final class OriginDefaults {
    public static final int MARKER = 0;
    public static final long CENTER = ChecksKt.packFloats(0.5f, 0.5f);
}
