/*
 * Builds a bar glyph whose size scales with a value measured from the layout input; a count of 5
 * is drawn as 4 bars with isFive set.
 */
package app.core;

public final class WaveLayoutProvider extends BorderStrategy {
    public final int count;

    public WaveLayoutProvider(int count) {
        this.count = count;
    }

    @Override
    public final Glyph createGlyph(LayoutInput layoutInput) {
        // Example: a measure of 2 gives f = 24, spacing 3 and line width 1.68; with count 3 the
        // width is 2*3 + 3*(3 + 1.68) = 20.04 and the height is 24.
        float f = 12.0f * ((float) LayoutMeasure.measure(5, layoutInput));
        int i = this.count;
        int i2 = i == 5 ? 4 : i;
        float f2 = 0.125f * f;
        float f3 = 0.07f * f;
        float f4 = f * 1.0f;
        BarGlyph glyph = new BarGlyph(null, null);
        glyph.barCount = i2;
        glyph.width = 2.0f * f2 + ((f2 + f3) * i2);
        glyph.height = f4;
        glyph.depth = 0.0f;
        glyph.isFive = i == 5;
        glyph.spacing = f2;
        glyph.lineWidth = f3;
        return glyph;
    }

    @Override
    public final int leftType() {
        return 0;
    }

    @Override
    public final int rightType() {
        return 0;
    }
}
