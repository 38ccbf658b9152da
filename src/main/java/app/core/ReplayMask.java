package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import io.sentry.android.replay.util.ViewsKt;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The replay screenshot's mask pass (TaskRunnable case 27), a copy of the left-out DispatchFunction's
 * last case until that file comes in: each node to mask is covered by rounded rects in its colour, an
 * image's sampled from the screenshot, a text's its dominant colour (black without one), any other
 * node black. The text's line rects come from Sentry's own getVisibleRects.
 */
public final class ReplayMask implements Function1<ViewHierarchyNode, Boolean> {
    private final io.sentry.android.replay.p recorder;
    private final Bitmap bitmap;
    private final Canvas canvas;

    public ReplayMask(io.sentry.android.replay.p recorder, Bitmap bitmap, Canvas canvas) {
        this.recorder = recorder;
        this.bitmap = bitmap;
        this.canvas = canvas;
    }

    @Override
    public Boolean invoke(ViewHierarchyNode node) {
        if (!node.getShouldMask() || node.getWidth() <= 0 || node.getHeight() <= 0) {
            return Boolean.TRUE;
        }
        Rect rect = node.getVisibleRect();
        if (rect == null) {
            return Boolean.FALSE;
        }
        List<Rect> rects = Collections.singletonList(rect);
        int color = -16777216;
        if (node instanceof ViewHierarchyNode.ImageViewHierarchyNode) {
            // The node's bounds, scaled onto the bitmap, are drawn into one pixel: its average colour.
            RectF scaledF = new RectF(rect);
            recorder.k.mapRect(scaledF);
            Rect scaled = new Rect();
            scaledF.round(scaled);
            recorder.j.drawBitmap(bitmap, scaled, new Rect(0, 0, 1, 1), null);
            color = recorder.i.getPixel(0, 0);
        } else if (node instanceof ViewHierarchyNode.TextViewHierarchyNode) {
            ViewHierarchyNode.TextViewHierarchyNode text = (ViewHierarchyNode.TextViewHierarchyNode) node;
            rects = ViewsKt.getVisibleRects(text.getLayout(), rect, text.getPaddingLeft(), text.getPaddingTop());
            if (text.getDominantColor() != null) {
                color = text.getDominantColor();
            }
        }
        recorder.h.setColor(color);
        for (Rect maskRect : rects) {
            canvas.drawRoundRect(new RectF(maskRect), 10.0f, 10.0f, recorder.h);
        }
        return Boolean.TRUE;
    }
}
