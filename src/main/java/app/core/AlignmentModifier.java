/*
 * Wraps the glyph measured by the inner border strategy in a zero-spacing SpacedGroup and sets
 * that glyph's offset from the align character.
 */
package app.core;

public final class AlignmentModifier extends BorderStrategy {
    public final BorderStrategy inner;
    public final char align;

    public AlignmentModifier(BorderStrategy borderStrategy, char c) {
        this.inner = borderStrategy;
        this.align = c;
    }

    @Override
    public final Glyph measure(LayoutInput layoutContext) {
        Glyph glyphMeasure = this.inner.measure(layoutContext);
        SpacedGroup spacedGroup = new SpacedGroup();
        spacedGroup.appendChild(glyphMeasure);
        spacedGroup.spacing = 0.0f;
        // 'l' shifts the glyph left by its full width, 'r' leaves it at zero, and any other
        // character centers it; for width 10 the offsets are -10, 0 and -5.
        char c = this.align;
        if (c == 'l') {
            glyphMeasure.offset = -glyphMeasure.width;
        } else if (c != 'r') {
            glyphMeasure.offset = (-glyphMeasure.width) / 2.0f;
        } else {
            glyphMeasure.offset = 0.0f;
        }
        return spacedGroup;
    }
}
