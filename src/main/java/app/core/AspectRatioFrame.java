/*
 * Wraps another BorderStrategy, passing its intrinsic width and height straight through, and
 * scales the delegate's measured glyph so it fits the sizes given by widthSpec and heightSpec. A
 * value of −1 in either spec means that side is unset. Each set spec is converted by
 * LayoutMeasure.toPixels and multiplied by its ratio before it is compared with the measured size.
 * The result is a ScaledGlyph that carries the horizontal and vertical factors.
 */
package app.core;

public final class AspectRatioFrame extends BorderStrategy {
    /**
     * Multiplies the pixel size of heightSpec; read into maxWidthRatio in measure.
     */
    public float heightRatio;
    public int widthSpec;
    public boolean useMinRatio;
    /**
     * Supplies the intrinsic sizes and the unscaled glyph that measure then scales.
     */
    public BorderStrategy delegate;
    public float widthRatio;
    public int heightSpec;

    @Override
    public final int intrinsicWidth() {
        return this.delegate.intrinsicWidth();
    }

    @Override
    public final int intrinsicHeight() {
        return this.delegate.intrinsicHeight();
    }

    @Override
    public final Glyph measure(LayoutInput layoutInput) {
        double targetWidth;
        float sizeToUse;
        float resolvedMaxWidth;
        // The delegate is always measured first, so a glyph comes back even when no scaling
        // applies.
        Glyph measured = this.delegate.measure(layoutInput);
        int maxWidth = this.heightSpec;
        int maxHeight = this.widthSpec;
        if (maxHeight == -1 && maxWidth == -1) {
            return measured;
        }
        float maxWidthRatio = this.heightRatio;
        float maxHeightRatio = this.widthRatio;
        // With only one spec set, both factors get the same value, so the aspect ratio is kept.
        // For example, heightSpec at 150 px with ratio 1 and a measured height of 50 gives 3.0 on
        // both axes.
        if (maxHeight == -1 || maxWidth == -1) {
            // Since exactly one spec is −1 here, this branch is taken when widthSpec is unset and
            // heightSpec is set.
            if (maxHeight == -1 || maxWidth != -1) {
                sizeToUse = LayoutMeasure.toPixels(maxWidth, layoutInput) * maxWidthRatio;
                resolvedMaxWidth = measured.height;
            } else {
                sizeToUse = LayoutMeasure.toPixels(maxHeight, layoutInput) * maxHeightRatio;
                resolvedMaxWidth = measured.width;
            }
            targetWidth = sizeToUse / resolvedMaxWidth;
            maxWidthRatio = (float)targetWidth;
        } else {
            float baseWidth = LayoutMeasure.toPixels(maxHeight, layoutInput) * maxHeightRatio / measured.width;
            float resolvedMaxHeight = LayoutMeasure.toPixels(maxWidth, layoutInput) * maxWidthRatio / measured.height;
            // With both specs set, the width factor comes from widthSpec and the height factor
            // from heightSpec. For example, width 100 into 200 px gives 2.0, and height 50 into
            // 150 px gives 3.0. useMinRatio makes both 2.0, otherwise they stay 2.0 and 3.0.
            targetWidth = this.useMinRatio ? Math.min(baseWidth, resolvedMaxHeight) : baseWidth;
            maxWidthRatio = (float)(this.useMinRatio ? Math.min(baseWidth, resolvedMaxHeight) : resolvedMaxHeight);
        }
        return new ScaledGlyph(measured, targetWidth, maxWidthRatio);
    }
}
