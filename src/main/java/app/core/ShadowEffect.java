/*
 * Drives a drop shadow from five keyframe animations: color, alpha, angle, distance and radius.
 * The constructor creates each animation, listens to it and adds it to the layer. Any change marks
 * the effect dirty and is forwarded to the delegate, and applyShadow recomputes the paint's shadow
 * layer only when the effect is dirty.
 */
package app.core;

import android.graphics.Color;

public final class ShadowEffect implements Executable {
    /**
     * Starts true so that the first applyShadow always sets the layer.
     */
    public boolean dirty = true;
    public final Executable delegate;
    public final ColorAnimation colorState;
    public final FloatAnimation alphaState;
    public final FloatAnimation angleState;
    public final FloatAnimation distanceState;
    public final FloatAnimation radiusState;

    public ShadowEffect(Executable delegate, AnimationLayer lifecycle, ShadowSpec states) {
        this.delegate = delegate;
        AnimatableColor colorInput = (AnimatableColor) states.color;
        KeyframeAnimation colorState0 = colorInput.createAnimation();
        this.colorState = (ColorAnimation) colorState0;
        colorState0.addListener(this);
        lifecycle.addAnimation(colorState0);
        AnimatableFloat alphaState0 = (AnimatableFloat) states.alpha;
        KeyframeAnimation alphaState1 = alphaState0.createAnimation();
        this.alphaState = (FloatAnimation) alphaState1;
        alphaState1.addListener(this);
        lifecycle.addAnimation(alphaState1);
        AnimatableFloat angleState0 = (AnimatableFloat) states.angle;
        KeyframeAnimation angleState1 = angleState0.createAnimation();
        this.angleState = (FloatAnimation) angleState1;
        angleState1.addListener(this);
        lifecycle.addAnimation(angleState1);
        AnimatableFloat distanceState0 = (AnimatableFloat) states.distance;
        KeyframeAnimation distanceState1 = distanceState0.createAnimation();
        this.distanceState = (FloatAnimation) distanceState1;
        distanceState1.addListener(this);
        lifecycle.addAnimation(distanceState1);
        AnimatableFloat radiusState0 = (AnimatableFloat) states.radius;
        KeyframeAnimation radiusState1 = radiusState0.createAnimation();
        this.radiusState = (FloatAnimation) radiusState1;
        radiusState1.addListener(this);
        lifecycle.addAnimation(radiusState1);
    }

    @Override
    public final void execute() {
        // Set before forwarding, so any applyShadow after this point recomputes the shadow.
        this.dirty = true;
        this.delegate.execute();
    }

    public final void applyShadow(AlphaPaint paint) {
        if (!this.dirty) {
            return;
        }
        this.dirty = false;
        // The angle animation is in degrees.
        double angleRadians = ((Float) this.angleState.getValue()).floatValue() * (Math.PI / 180.0);
        float offsetPower = ((Float) this.distanceState.getValue()).floatValue();
        float dx = (float) Math.sin(angleRadians) * offsetPower;
        // cos(a + π) equals -cos(a): angle 0 with distance 10 gives dx 0 and dy -10, while angle
        // 90 gives dx 10 and dy about 0.
        float dy = (float) Math.cos(angleRadians + Math.PI) * offsetPower;
        int colorValue = ((Integer) this.colorState.getValue()).intValue();
        // The alpha animation sets the alpha channel; the color's own alpha is dropped and only
        // its red, green and blue are kept.
        int alpha = Math.round(((Float) this.alphaState.getValue()).floatValue());
        int shadowColor = Color.argb(alpha, Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue));

        float radius = ((Float) this.radiusState.getValue()).floatValue();
        paint.setShadowLayer(radius, dx, dy, shadowColor);
    }

    public final void setListener(ShareDialogRunnable listener) {
        KeyframeAnimation state = this.alphaState;
        if (listener == null) {
            // Only the alpha animation's value callback is replaced, and null clears it.
            state.setValueCallback(null);
        } else {
            state.setValueCallback(new OpacityCallback(listener));
        }
    }
}
