/*
 * Applies an optional ColorFilterValue as a view's RenderEffect through one shared instance; null
 * clears any effect the view has.
 */
package app.core;

import android.graphics.RenderEffect;
import android.view.View;

public final class RenderEffectApplier2 {
    public static final RenderEffectApplier2 instance = new RenderEffectApplier2();

    public final void applyRenderEffect(View view, ColorFilterValue renderEffect) {
        RenderEffect innerRenderEffect = renderEffect == null ? null : renderEffect.toRenderEffect();
        view.setRenderEffect(innerRenderEffect);
    }
}
