package app.core;

import androidx.compose.animation.AndroidFlingSpline;
import androidx.compose.animation.FlingCalculator;
import androidx.compose.ui.unit.Density;

/**
 * Compose's FlingCalculator under the name MultiHolder reads: scale is the friction and offset
 * the physical deceleration of this density (both private in the library), and the fling's
 * distance and duration come from the library's calculator.
 */
public final class ExponentialDecay {
    public final float scale;
    public final float offset;
    public final FlingCalculator calculator;

    public ExponentialDecay(float friction, Density density) {
        this.scale = friction;
        // Earth's gravity in inches per second squared (386.0878), in pixels at this density,
        // times 0.84 (the platform scroller's tuning), multiplied in the library's order.
        this.offset = 386.0878f * density.getDensity() * 160.0f * 0.84f;
        this.calculator = new FlingCalculator(friction, density);
    }

    /** The log of the fling's deceleration at this velocity. */
    public double logDistance(float velocity) {
        return AndroidFlingSpline.INSTANCE.deceleration(velocity, this.scale * this.offset);
    }

    public FlingInfo computeFling(float velocity) {
        FlingCalculator.FlingInfo info = this.calculator.flingInfo(velocity);
        return new FlingInfo(info.getInitialVelocity(), info.getDistance(), info.getDuration());
    }
}
