package app.core;

/** Compose's TransformOrigin as its packed long: the text it prints. */
public final class TransformOrigins {
    private TransformOrigins() {
    }

    public static String describe(long packedValue) {
        return "TransformOrigin(packedValue=" + packedValue + ')';
    }
}
