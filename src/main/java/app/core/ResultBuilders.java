package app.core;

/** Makes the empty collectors AndroidUtils.transcodeBytes writes into. */
public final class ResultBuilders {
    private ResultBuilders() {
    }

    public static ResultBuilder newBuilder() {
        return new ResultBuilder();
    }
}
