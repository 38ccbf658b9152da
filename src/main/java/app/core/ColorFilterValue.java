package app.core;

/**
 * A render effect of a graphics layer; it hands on the platform's RenderEffect.
 */
import android.graphics.RenderEffect;

public abstract class ColorFilterValue {
    public abstract RenderEffect toRenderEffect();

    public RenderEffect asRenderEffect() {
        return toRenderEffect();
    }
}
