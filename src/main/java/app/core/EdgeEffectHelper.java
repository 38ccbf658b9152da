/*
 * Forwards a pull distance and a touch displacement to EdgeEffect.onPull.
 */
package app.core;

import android.widget.EdgeEffect;

public abstract class EdgeEffectHelper {
    public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
