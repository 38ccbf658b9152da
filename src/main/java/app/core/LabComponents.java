package app.core;

/** A colour in CIE Lab with alpha: lightness, the a and b components, and alpha. */
public final class LabComponents {
    public final float lightness;
    public final float first;
    public final float second;
    public final float alpha;

    public LabComponents(float lightness, float first, float second, float alpha) {
        this.lightness = lightness;
        this.first = first;
        this.second = second;
        this.alpha = alpha;
    }
}
