package app.core;

/**
 * Where a ByteTranscoder hands its output: kind 16 (AndroidUtils.transcodeBytes) appends each piece
 * to its ResultBuilder.
 */
public final class CollectingCallback {
    public final int kind;
    public final ResultBuilder builder;

    public CollectingCallback(int kind, ResultBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    public void accept(byte[] chunk, int offset, int length) {
        builder.append(chunk, offset, length);
    }
}
