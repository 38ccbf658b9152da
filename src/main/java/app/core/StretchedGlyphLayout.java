/*
 * Lays out a stretchable math glyph. Above four repeats it defers to the base layout. Otherwise it
 * steps through the font's size variants or builds an assembled glyph. The result is wrapped in a
 * row shifted to centre on the font's baseline offset.
 */
package app.core;

import java.util.LinkedList;

public final class StretchedGlyphLayout extends BorderStrategy {
    public final CharacterLayout base;
    public final int maxRepeats;

    public StretchedGlyphLayout(CharacterLayout base, int maxRepeats) {
        this.base = base;
        this.maxRepeats = maxRepeats;
    }

    @Override
    public final Glyph layoutGlyph(LayoutInput context) {
        Glyph row;
        CharacterLayout baseLayout = base;
        int maxRepeats = this.maxRepeats;

        if (maxRepeats > 4) {
            row = baseLayout.layoutGlyph(context);
        } else {
            int style = context.style;
            MathFontMetrics metrics = (MathFontMetrics) context.metrics;
            ParsedToken glyph = metrics.findGlyph(style, baseLayout.fontFamily);
            int repeats = 1;

            // Advances to the next variant while isLargest holds, at most maxRepeats times; for
            // example, maxRepeats 2 steps at repeats 1 and 2 and ends at 3.
            while (repeats <= maxRepeats && metrics.isLargest(glyph)) {
                glyph = metrics.next(glyph, style);
                ++repeats;
            }

            if (repeats > maxRepeats || metrics.isLargest(glyph)) {
                row = new RootBracketGlyph(glyph);
            } else {
                ParsedToken glyphToken = metrics.findChar('A', style, "mathnormal");
                new LinkedList<>();

                CharMetrics charMetrics = glyphToken.metrics;
                float width = charMetrics.width;
                // The target height is one mathnormal 'A', height plus depth, times maxRepeats:
                // height 0.7, depth 0.3 and maxRepeats 3 give 3.0.
                float height = (charMetrics.height + charMetrics.depth) * maxRepeats;

                row = GlyphConstruction.build(baseLayout.fontFamily, context, height);
            }
        }
        GlyphRow glyphRow = new GlyphRow(null, null, 0);

        // Centre the glyph vertically around the baseline offset.
        float ascent = row.ascent;
        float total = row.descent + ascent;
        // For example, ascent 8, descent 2 and baseline offset 1 give shift = -5 + 8 - 1 = 2.
        row.shift = -total / 2.0F + ascent - ((MathFontMetrics) context.metrics).baselineOffset(context.style);
        glyphRow.add(row);

        return glyphRow;
    }
}
