package app.core;

import android.view.ViewConfiguration;

import androidx.compose.ui.unit.Density;

/**
 * Compose's spline-based float decay (SplineBasedFloatDecayAnimationSpec) under the name its
 * callers give it: the scroll defaults build it from the density, and the decay holder
 * (MultiHolder) steps its vectors by its curve.
 */
public final class DecayFunction {
    public final Object curve;

    public DecayFunction(Density density) {
        this.curve = new ExponentialDecay(ViewConfiguration.getScrollFriction(), density);
    }
}
