package app.core;

/**
 * A length with its unit (as an SVG font size keyword maps to one).
 */
public final class Sw1 {
    public final int unit;
    public final float value;

    public Sw1(int unit, float value) {
        this.unit = unit;
        this.value = value;
    }
}
