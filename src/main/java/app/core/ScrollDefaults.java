/*
 * Holds scroll defaults: the platform scroll friction and a composable helper that caches a
 * FlingDecay for each density.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingDecay rememberFlingSpec(NodeComposer composer) {
        Key3 key = LocalCompositions.DENSITY;
        NodeComposerImpl impl = (NodeComposerImpl) composer;
        DensityScope density = (DensityScope) impl.consume(key);
        boolean changed = impl.changed(density.getDensity());
        Object slot = impl.nextSlot();
        // The decay is rebuilt on first composition, when the slot is empty, or when the density
        // changes; otherwise the cached FlingDecay is reused.
        if (changed || slot == Empty.VALUE) {
            DecayFunction decay = new DecayFunction(density);
            slot = new FlingDecay(decay);
            impl.updateValue(slot);
        }

        return (FlingDecay) slot;
    }
}
