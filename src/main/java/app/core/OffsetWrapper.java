/*
 * Decorates another BorderStrategy, reusing its value, width and height while wrapping each
 * transformed glyph in an OffsetGlyph with fixed x and y offsets.
 */
package app.core;

public class OffsetWrapper extends BorderStrategy {
    public BorderStrategy wrapped;
    public double offsetX;
    public double offsetY;

    public OffsetWrapper(BorderStrategy wrapped, double offsetX, double offsetY) {
        value = wrapped.value;
        this.wrapped = wrapped;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public Glyph transform(LayoutInput ms) {
        return new OffsetGlyph(wrapped.transform(ms), offsetX, offsetY);
    }

    @Override
    public final int getWidth() {
        return wrapped.getWidth();
    }

    @Override
    public final int getHeight() {
        return wrapped.getHeight();
    }

    /**
     * Leaves wrapped null, so it must be assigned before any other method is called.
     */
    public OffsetWrapper() {}
}
