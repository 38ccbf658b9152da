package app.core;

/** R8's name of the composer's invalid-applier failure. */
public final class FO {
    private FO() {
    }

    public static void t() {
        ComposerError.invalidApplier();
    }

    /** Coil's DecodeUtils.computeSizeMultiplier: the scale that fits a source size into a destination size. */
    public static double i(int srcWidth, int srcHeight, int dstWidth, int dstHeight, coil.size.Scale scale) {
        return coil.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale);
    }
}
