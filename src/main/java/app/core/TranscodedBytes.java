package app.core;

/** The whole output of a ByteTranscoder (AndroidUtils.transcodeBytes). */
public final class TranscodedBytes {
    public final byte[] bytes;

    public TranscodedBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
