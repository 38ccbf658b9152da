package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

/** Compose's spring() with its defaults. */
public final class SpecFactory {
    private SpecFactory() {
    }

    /**
     * A spring: bit 1 of mask takes the damping ratio 1 (no bounce), bit 2 the medium stiffness
     * (1500), bit 4 no visibility threshold.
     */
    public static SpringSpec springDefault(float dampingRatio, int mask, Object visibilityThreshold) {
        return AnimationSpecKt.spring((mask & 1) != 0 ? 1.0f : dampingRatio, 1500.0f, (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
