/*
 * Text foreground made of a shader brush and an alpha, compared by value on both fields. orElse
 * and plus let it combine with other foregrounds.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class BrushStyle implements TextForeground {
    public final ShaderBrushSource brush;
    public final float alpha;

    public BrushStyle(ShaderBrushSource brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public long getSize() {
        return DurationState.UNSPECIFIED_ID;
    }

    @Override
    public TextForeground orElse(Function0 other) {
        // Only the unspecified style is replaced by the supplied one
        if (!Intrinsics.areEqual(this, UnspecifiedForeground.INSTANCE)) {
            return this;
        }
        // other is invoked only when this equals the unspecified instance, so the supplier does
        // not run for an ordinary brush style.
        return (TextForeground) other.invoke();
    }

    @Override
    public BrushSource getBrushHolder() {
        return brush;
    }

    @Override
    public TextForeground plus(TextForeground other) {
        // Merging is handed to AndroidUtils.mergeStyles, with this style passed first.
        return AndroidUtils.mergeStyles(this, other);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrushStyle)) return false;
        BrushStyle that = (BrushStyle) other;
        if (!Intrinsics.areEqual(brush, that.brush)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits value used in hashCode.
        return Float.compare(alpha, that.alpha) == 0;
    }

    @Override
    public int hashCode() {
        // The constructor accepts a null brush, but hashCode then throws NullPointerException.
        int result = brush.hashCode();
        result = 31 * result + Float.floatToIntBits(alpha);
        return result;
    }

    @Override
    public String toString() {
        return ListUtils.appendAndClose(new StringBuilder("BrushStyle(value=").append(brush).append(", alpha="), alpha, ')');
    }
}
