package app.core;

/**
 * The space, in dp, an outlined field's border leaves on each side of its label (DrawLambda's
 * default case cuts that gap out of the border).
 */
public final class IndicatorMetrics {
    public static final float STROKE_WIDTH = 4.0f;

    private IndicatorMetrics() {
    }
}
