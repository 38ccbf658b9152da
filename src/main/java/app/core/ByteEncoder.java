package app.core;

/** The crash report's encoder, whose instance GenericHandler makes sure of before it writes a report. */
public final class ByteEncoder {
    public static final ByteEncoder INSTANCE = new ByteEncoder();

    private ByteEncoder() {
    }
}
