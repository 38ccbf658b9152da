/*
 * Sets or clears a view's render effect. A null filter value removes any existing effect.
 */
package app.core;

import android.view.View;

public final class RenderEffectHelper {
    public static final RenderEffectHelper instance = new RenderEffectHelper();

    public final void applyRenderEffect(View view, ColorFilterValue colorFilterValue) {
        view.setRenderEffect(colorFilterValue != null ? colorFilterValue.asRenderEffect() : null);
    }
}
