package app.core;

/** media3's Util under its R8 name, whose SDK_INT ClickHandler3 reads (as R8 leaves the class's load behind an inlined call). */
public final class TrackConstants {
    public static final int DEFAULT_VALUE = androidx.media3.common.util.Util.SDK_INT;

    private TrackConstants() {
    }
}
