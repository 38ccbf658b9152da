/*
 * Adds one set of line bounds to a CursorAnchorInfo builder for each text line a range touches,
 * then returns the same builder for chaining.
 */
package app.core;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorInfoHelper2 {
    public static final CursorAnchorInfo.Builder addCharacterBounds(CursorAnchorInfo.Builder builder, TextLayoutInfo info, Rect2 rect) {
        if (!rect.isEmpty()) {
            int firstLine = info.textLayout.getLineForOffset(rect.start);
            float end = rect.end;
            MultiLineLayout layout = info.textLayout;
            int lastLine = layout.getLineForOffset(end);
            if (firstLine <= lastLine) {
                int i = firstLine;
                while (true) {
                    AnchorInfoBuilders.addBounds(builder, info.getLineTop(i), layout.getLineBottom(i), info.getLineLeft(i), layout.getLineRight(i));
                    if (i == lastLine) {
                        break;
                    }
                    i++;
                }
            }
        }

        return builder;
    }
}
