/*
 * Base class for painting content through a Compose DrawScope. draw records alpha, color filter
 * and layout direction, calls the matching subclass hook only when a value changes, then shrinks
 * the transform to the requested size, runs onDraw and restores the transform.
 */
package app.core;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawModifier {
    public float alpha = 1.0f;
    public ColorFilter colorFilter;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Paint node;

    public abstract long getSize();

    public abstract void onAlphaChanged(float alpha);

    public abstract void onColorFilterChanged(ColorFilter colorFilter);

    public abstract void onDraw(DrawScope drawScope);

    public void onLayoutDirectionChanged(LayoutDirection layoutDirection) {
    }

    /**
     * Each hook runs before its field is updated, so inside the hook this.alpha, this.colorFilter
     * and this.layoutDirection still hold the old values.
     */
    public final void draw(DrawScope drawScope, long size, float alpha, ColorFilter colorFilter) {
        if (this.alpha != alpha) {
            onAlphaChanged(alpha);
            this.alpha = alpha;
        }
        if (!Intrinsics.areEqual(this.colorFilter, colorFilter)) {
            onColorFilterChanged(colorFilter);
            this.colorFilter = colorFilter;
        }
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // The two gaps are the scope's size minus the requested size: a 100x80 scope and a 60x50
        // size give height 30 and width 40.
        float height = PackedSize.getHeight(DrawHelpers.size(drawScope)) - PackedSize.getHeight(size);
        float width = PackedSize.getWidth(DrawHelpers.size(drawScope)) - PackedSize.getWidth(size);
        drawScope.getDrawContext().getTransform().inset(0.0f, 0.0f, height, width);
        // At alpha 0, or with a zero width or height, onDraw is skipped, but the inset is still
        // applied and undone.
        if (alpha > 0.0f) {
            try {
                if (PackedSize.getHeight(size) > 0.0f && PackedSize.getWidth(size) > 0.0f) {
                    onDraw(drawScope);
                }
            } catch (Throwable e) {
                // The inset is undone before rethrowing, so an exception in onDraw cannot leave
                // the shared transform shrunk for later drawing.
                drawScope.getDrawContext().getTransform().inset(-0.0f, -0.0f, -height, -width);
                throw e;
            }
        }
        drawScope.getDrawContext().getTransform().inset(-0.0f, -0.0f, -height, -width);
    }
}
