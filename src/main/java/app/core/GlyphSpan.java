package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Draws one character as a glyph with metrics copied from a parsed token. The constructor builds a
 * GlyphInfo from the token's delimiter and position, and copies scale, width, height, depth and
 * alpha from its style. draw saves the canvas, moves to the given point and looks up the font by
 * index in FontRegistry.FONTS. It scales when needed, draws the character at the origin with the
 * font's typeface and size, then restores the canvas.
 */
public final class GlyphSpan extends Glyph
{
    public final GlyphInfo glyphInfo;
    public float alpha;
    public final float scale;
    /**
     * Reused one-element buffer so drawText can take a char array without a new allocation on each
     * draw.
     */
    public final char[] charBuffer;

    public GlyphSpan(final ParsedToken parsedToken) {
        super(null, null);
        this.charBuffer = new char[1];
        final int position = parsedToken.position;
        this.glyphInfo = new GlyphInfo(parsedToken.delimiter, position, position);
        final GlyphStyle tokenType = parsedToken.tokenType;
        this.scale = tokenType.scale;
        this.width = tokenType.width;
        this.height = tokenType.height;
        this.depth = tokenType.depth;
        this.alpha = tokenType.alpha;
    }

    @Override
    public final void draw(final Canvas2 canvas2, final float n, final float n2) {
        final Matrix2 saved = canvas2.save();
        canvas2.translate(n, n2);
        final int fontIndex = this.glyphInfo.fontIndex;
        final FontEntry font = ((FontRegistry) FontRegistry.FONTS.get(fontIndex)).getFont();
        final HashMap cache = PaintCache.CACHE;
        // Scale is a percentage: 150 draws at 1.5 times, and values within 1e-7 of 100 skip the
        // scale call.
        if (Math.abs(this.scale - 100.0f) > 1.0E-7f) {
            final double n3 = this.scale / 100.0f;
            canvas2.scale(n3, n3);
        }
        if ((FontEntry) canvas2.font != font) {
            canvas2.font = font;
        }
        this.charBuffer[0] = this.glyphInfo.character;
        final FontEntry fontEntry = (FontEntry)canvas2.font;
        final Paint paint = (Paint)canvas2.paint;
        if (fontEntry != null) {
            paint.setTypeface((Typeface)fontEntry.typeface);
            paint.setTextSize(((FontEntry)canvas2.font).size);
        }
        ((Canvas)canvas2.canvas).drawText(this.charBuffer, 0, 1, 0, (float) 0, paint);
        canvas2.restore(saved);
    }

    @Override
    public final int getFontIndex() {
        return this.glyphInfo.fontIndex;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("=");
        sb.append(this.glyphInfo.character);
        return sb.toString();
    }
}
