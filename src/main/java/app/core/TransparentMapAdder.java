package app.core;

/** The transparent colour, packed, as the video-search row reads it. */
public final class TransparentMapAdder {
    public static final long TRANSPARENT = ColorValue.TRANSPARENT;

    private TransparentMapAdder() {
    }
}
