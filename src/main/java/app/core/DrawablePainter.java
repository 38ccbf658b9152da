/*
 * Adapts an Android Drawable for drawing through sc1's overrides. The constructor records the
 * intrinsic size, or an unspecified size when either dimension is negative, and h reports it.
 * attach installs the callback from callbackState, shows the drawable and starts it if it is
 * Animatable; detach, which dispose also calls, undoes those steps. d, e and f forward alpha,
 * color filter and layout direction, and i draws at the draw scope's size.
 */
package app.core;

import app.core.G00;
import app.core.ON0;
import app.core.Vc1;
import app.core.cw0;
import app.core.qA0;
import app.core.sc1;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawablePainter extends sc1 implements ViewCallbacks {

    public final Drawable drawable;

    /**
     * attach casts its value to Drawable.Callback and installs it; detach replaces it with null.
     */
    public final LazyValue callbackState;

    public final Vc1 alpha2;

    public final Vc1 intrinsicSize;

    public DrawablePainter(Drawable drawable) {
        super();
        cw0.w(drawable, "drawable");
        this.drawable = drawable;
        Integer numValueOf = 0;
        LazyMode mode0 = LazyMode.DEFAULT;
        this.alpha2 = LazyFactory.create(numValueOf, mode0);
        DeferredValue placeholder = PainterSupport.placeholder;
        // 9205357640488583168L packs two NaN floats: the size is not specified
        long sizeFromDrawable = (this.drawable.getIntrinsicWidth() < 0 || this.drawable.getIntrinsicHeight() < 0) ? 9205357640488583168L : SizePacking.pack(this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.intrinsicSize = LazyFactory.create(new PackedSize(sizeFromDrawable), mode0);
        this.callbackState = new LazyValue(new DispatchLambda(18, this));
        // Bounds are set here only when both intrinsic dimensions are known; i resets them to the
        // draw scope size before every draw anyway.
        if (this.drawable.getIntrinsicWidth() >= 0 && this.drawable.getIntrinsicHeight() >= 0) {
            this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void dispose() {
        detach();
    }

    @Override
    public final void detach() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // Passing restart false hides without restarting; attach passes true for both, asking the
        // drawable to restart when shown.
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void attach() {
        this.drawable.setCallback((Drawable.Callback) this.callbackState.getValue());
        this.drawable.setVisible(true, true);
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void d(float alpha) {
        // alpha is scaled by 255, e.g. 0.5 gives 127.5 before ON0.C; the clamp keeps the value
        // within setAlpha's range.
        this.drawable.setAlpha(PlayerHolder3.clamp(ON0.C(alpha * 255), 0, 255));
    }

    @Override
    public final void e(ColorFilter2 colorFilter) {
        ColorFilter colorFilter3;
        Drawable drawable = this.drawable;
        // A null filter clears any filter on the drawable.
        if (colorFilter != null) {
            ColorFilter2 colorFilter2 = colorFilter;
            colorFilter3 = colorFilter2.nativeColorFilter;
        } else {
            colorFilter3 = null;
        }
        drawable.setColorFilter(colorFilter3);
    }

    @Override
    public final void f(qA0 layoutDirection) {
        cw0.w(layoutDirection, "layoutDirection");
        // Drawable.setLayoutDirection exists from API 23; on older versions the direction is
        // ignored.
        if (Build.VERSION.SDK_INT >= 23) {
            Drawable drawable = this.drawable;
            int ordinal = layoutDirection.ordinal();
            int i2 = 0;
            // Ordinal 0 maps to 0 and ordinal 1 to 1, Android's left-to-right and right-to-left
            // values; any other ordinal throws.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    i2 = 1;
                } else {
                    throw new IllegalStateExceptionWrapper(11, (byte) 0);
                }
            }
            drawable.setLayoutDirection(i2);
        }
    }

    @Override
    public final long h() {
        return ((PackedSize) this.intrinsicSize.getValue()).packed;
    }

    @Override
    public final void i(G00 drawScope) {
        cw0.w(drawScope, "<this>");
        Canvas2 canvas = drawScope.X().T();
        ((Number) this.alpha2.getValue()).intValue();
        this.drawable.setBounds(0, 0, ON0.C(PackedSize.getWidth(drawScope.h())), ON0.C(PackedSize.getHeight(drawScope.h())));
        // restore runs in finally, so a throwing draw still leaves the canvas save count balanced.
        try {
            canvas.save();
            this.drawable.draw(CanvasUtils.toAndroidCanvas(canvas));
        } finally {
            canvas.restore();
        }
    }
}
