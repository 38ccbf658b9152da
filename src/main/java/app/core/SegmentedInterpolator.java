/*
 * Time interpolator that rounds input to a whole step, then maps it through segments of uneven
 * length.
 */
package app.core;

import android.animation.TimeInterpolator;

public final class SegmentedInterpolator implements TimeInterpolator {
    public int[] steps;
    public int stepCount;
    public int totalSteps;

    @Override
    public float getInterpolation(float input) {
        // Example: steps {2, 2}, stepCount 2, totalSteps 4, input 0.6 rounds to 2, passes the
        // first segment, and returns 1/2 + 0/4 = 0.5.
        int currentStep = (int) ((((float) this.totalSteps) * input) + 0.5f);
        int i = this.stepCount;
        int[] segments = this.steps;
        int step = 0;
        while (step < i) {
            int nextStep = segments[step];
            if (currentStep < nextStep) {
                break;
            }
            currentStep -= nextStep;
            step++;
        }
        return ((float) step) / ((float) i) + (step < i ? ((float) currentStep) / ((float) this.totalSteps) : 0.0f);
    }
}
