package app.core;

/** The environment a formula is laid out in (JLatexMath's): the screen density its sizes are divided by. */
public class LayoutInput {
    public final float density;

    public LayoutInput(float density) {
        this.density = density;
    }

    public float getDensity() {
        return density;
    }
}
