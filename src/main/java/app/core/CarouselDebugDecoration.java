/*
 * Item decoration that draws one line for each keyline entry in items across a RecyclerView whose
 * layout manager is cast to CarouselLayoutManager. The paint starts with a 5-pixel stroke and a
 * fixed color; onDraw replaces the stroke width with the m3_carousel_debug_keyline_width dimension
 * on every call and recomputes the color for each entry before drawing.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.ixnevia.zigap.R;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class CarouselDebugDecoration extends ItemDecorationBase {
    public final Paint debugPaint = new Paint();
    public final List items = DesugarCollections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.debugPaint.setStrokeWidth(5.0f);
        this.debugPaint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.debugPaint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (KeylineEntry keyline : (List<KeylineEntry>) this.items) {
            keyline.getClass();
            ThreadLocal threadLocal = ColorMath.TEMP_ARRAY;
            // Blends two color ints channel by channel with weight 1 for the first and 0 for the
            // second, so each channel equals the first color's; for example alpha is
            // Color.alpha(first) * 1 + 0.
            float weight = 1.0f - 0.0f;
            float alpha = (Color.alpha(-65281) * weight) + 0.0f + (Color.alpha(-16776961) * 0.0f);
            float red = (Color.red(-65281) * weight) + 0.0f + (Color.red(-16776961) * 0.0f);
            float green = (Color.green(-65281) * weight) + 0.0f + (Color.green(-16776961) * 0.0f);
            float blue = (Color.blue(-65281) * weight) + 0.0f + (0.0f * Color.blue(-16776961));
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The layout manager is cast on every access, so any other manager throws
            // ClassCastException; when I0() is true the line runs along y at x 0 from q.n() to
            // q.j(), otherwise along x at y 0 from q.k() to q.l().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).I0()) {
                float start = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.n();
                float end = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.j();
                keyline.getClass();
                canvas.drawLine(0.0f, start, 0.0f, end, paint);
            } else {
                float start = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.k();
                float end = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.l();
                keyline.getClass();
                canvas.drawLine(start, 0.0f, end, 0.0f, paint);
            }
        }
    }
}
