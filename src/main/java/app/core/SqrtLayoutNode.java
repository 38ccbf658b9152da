/*
 * Builds the glyph for a radical sign, or in mode 1 wraps another node so it is laid out under a
 * different font name. Mode 0 lays out the radicand in cramped style, sizes the root sign to cover
 * it plus a gap, draws an overline above the body, and can place a smaller index to the left.
 */
package app.core;

public final class SqrtLayoutNode extends BorderStrategy {
    public final int mode;
    public BorderStrategy radicand;
    public Object index;

    /**
     * Mode 1 leaves radicand and index null; both must be set before createGlyph, and index must
     * hold a String font name.
     */
    public SqrtLayoutNode() {
        this.mode = 1;
    }

    public SqrtLayoutNode(BorderStrategy radicand, BorderStrategy index) {
        this.mode = 0;
        // Null arguments are replaced with EmptyStrategy(1), so in mode 0 index is never null
        // after this constructor.
        this.radicand = radicand != null ? radicand : new EmptyStrategy(1);
        this.index = index != null ? index : new EmptyStrategy(1);
    }

    @Override
    public final Glyph createGlyph(LayoutInput ms) {
        int i = this.mode;
        if (i != 0) {
            // Lays out the wrapped node with the font name held in index, then restores it
            String str = ms.fontName;
            ms.fontName = (String) this.index;
            Glyph fq = this.radicand.createGlyph(ms);
            ms.fontName = str;
            return fq;
        }
        TextMetrics metrics = ms.metrics;
        int i2 = ms.style;
        float h = ((StandardTextMetrics) metrics).ruleThickness(i2);
        StandardTextMetrics lu = (StandardTextMetrics) metrics;
        // The gap f is h plus a quarter of either the scaled sqrt symbol size, for styles below 2,
        // or the rule thickness; for example, h 0.04 in style 2 or higher gives 0.04/4 + 0.04 =
        // 0.05.
        float f = Math.abs(i2 < 2 ? lu.scaledSize(i2, lu.symbolInfo(i2, "sqrt").size) : h) / 4.0f + h;
        LayoutInput ms2 = ms.cramped();
        Glyph content = this.radicand.createGlyph(ms2);
        RowGlyph body = new RowGlyph(content);
        body.add(new LayoutMeasure(1.0f, 0.0f, 5).createGlyph(ms.cramped()));
        // f2 is the height the sign must span: body height plus depth plus the gap. The sign is
        // requested at f2 + h so it also covers the rule.
        float f2 = body.height + body.depth + f;
        Glyph sign = Coerce.sizedSymbol("sqrt", ms, f2 + h);
        // f3 adds half of the sign's depth beyond f2 to the gap; both the sign and the bar are
        // shifted up by body height plus f3, and the bar goes up by another h.
        float f3 = ((sign.depth - f2) / 2.0f) + f;
        sign.shift = -(body.height + f3);
        Glyph bar = new OverlineGlyph(body, f3, sign.height);
        bar.shift = -(body.height + f3 + h);
        RowGlyph root = new RowGlyph(sign);
        root.add(bar);
        BorderStrategy indexNode = (BorderStrategy) this.index;
        if (indexNode != null) {
            LayoutInput ms3 = ms.copy();
            ms3.style = 6;
            Glyph indexGlyph = indexNode.createGlyph(ms3);
            float f4 = root.height;
            float depth = root.depth;
            // The index is raised by 55 percent of the root's total height, measured from the
            // root's bottom.
            indexGlyph.shift = depth - indexGlyph.depth - (f4 + depth) * 0.55f;
            Glyph kern = new LayoutMeasure(-10.0f, 0.0f, 5).createGlyph(ms);
            RowGlyph withIndex = new RowGlyph(null, null, 0);
            float f5 = indexGlyph.width + kern.width;
            // When the kern outweighs the index and the combined width is negative, an empty edge
            // pads the row so it does not start left of its origin.
            if (f5 < 0.0f) {
                withIndex.add(new EdgeShape(-f5, 0.0f, 0.0f, 0.0f));
            }
            withIndex.add(indexGlyph);
            withIndex.add(kern);
            withIndex.add(root);
            return withIndex;
        }
        return root;
    }
}
