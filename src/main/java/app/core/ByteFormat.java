package app.core;

/** The form a ByteTranscoder writes; format is the one AndroidUtils.transcodeBytes asks for. */
public final class ByteFormat {
    public static final ByteFormat format = new ByteFormat();

    private ByteFormat() {
    }
}
