package app.core;

import java.util.function.Function;

/**
 * Compose's RGB colour space (Rgb, which keeps these private) as ScaledValueMapper reads it: the
 * opto-electronic (forward) and electro-optical (inverse) transfer functions and the component range.
 */
public final class RgbSpace {
    public final Function<Double, Double> forwardTransfer;
    public final Function<Double, Double> inverseTransfer;
    public final double min;
    public final double max;

    public RgbSpace(Function<Double, Double> forwardTransfer, Function<Double, Double> inverseTransfer, double min, double max) {
        this.forwardTransfer = forwardTransfer;
        this.inverseTransfer = inverseTransfer;
        this.min = min;
        this.max = max;
    }
}
