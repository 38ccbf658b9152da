package app.core;

/** The deceleration rate of Compose's spline fling (ln 0.78 / ln 0.9), which the library keeps private. */
public final class DecayConstants {
    public static final float RATE = (float) (Math.log(0.78) / Math.log(0.9));

    private DecayConstants() {}
}
