/*
 * Stateless singleton that forwards text-run drawing to Canvas.drawTextRun, with one method for
 * CharSequence text and one for char arrays.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TextRunDrawer {
    public static final TextRunDrawer INSTANCE = new TextRunDrawer();

    public final void drawTextRun(Canvas canvas, CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    /**
     * The char array form takes index and count plus contextIndex and contextCount, rather than
     * the start and end offsets that the CharSequence form uses.
     */
    public final void drawCharTextRun(Canvas canvas, char[] chars, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(chars, index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }
}
