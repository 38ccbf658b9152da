/*
 * Reads the scaled horizontal and vertical scroll factors from a ViewConfiguration.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ScrollFactorHelper {

    public static float getHorizontalScrollFactor(ViewConfiguration vc) {
        return vc.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration vc) {
        return vc.getScaledVerticalScrollFactor();
    }
}
