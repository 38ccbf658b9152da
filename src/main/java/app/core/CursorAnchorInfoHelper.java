/*
 * Sets one rectangle, converted to RectF, as both the editor bounds and the handwriting bounds on
 * a cursor anchor builder, then returns that builder.
 */
package app.core;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorInfoHelper {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Rect2 rect2) {
        return builder.setEditorBoundsInfo(PlatformCompat.newEditorBoundsInfoBuilder().setEditorBounds(MiscUtils.toRectF(rect2)).setHandwritingBounds(MiscUtils.toRectF(rect2)).build());
    }
}
