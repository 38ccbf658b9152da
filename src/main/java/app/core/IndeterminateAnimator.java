/*
 * Drives an indeterminate linear progress indicator with one repeating ObjectAnimator that sweeps
 * FRACTION_PROPERTY from 0 to 1 every 333 ms. startAnimator builds that animator on first use,
 * then resets every active segment to the first indicator colour and half the track gap before
 * starting. resetAnimator does the same reset without starting, and the callback and
 * cancel-request hooks do nothing.
 */
package app.core;

import android.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class IndeterminateAnimator extends AnimatorDelegate {
    public final LinearIndicatorSpec spec;
    public int phase = 1;
    public final AnimationCurve animatorState = new AnimationCurve(1);
    public float fraction;
    public boolean needsUpdate;
    public ObjectAnimator animator;
    public static final TypedProperty FRACTION_PROPERTY = new TypedProperty(Float.class, "animationFraction", 8);

    public IndeterminateAnimator(LinearIndicatorSpec spec) {
        super(3);
        this.spec = spec;
    }

    @Override
    public final void resetAnimator() {
        resetState();
    }

    @Override
    public final void registerCallback(AnimatorCallback callback) {
    }

    @Override
    public final void requestCancel() {
    }

    @Override
    public final void unregisterCallback() {
    }

    @Override
    public final void cancelAnimator() {
        // Cancelling before the first start does nothing, because the animator does not exist yet.
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    @Override
    public final void startAnimator() {
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 0.0f, 1.0f);
            this.animator.setDuration(333L);
            // A null interpolator makes ObjectAnimator run linearly.
            this.animator.setInterpolator(null);
            // A repeat count of -1 loops until cancelAnimator stops it.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new CaseAnimatorListener(6, this));
        }
        resetState();
        this.animator.start();
    }

    public final void resetState() {
        // Sets phase back to 1 and flags an update, so the next frame starts from the first
        // colour.
        this.needsUpdate = true;
        this.phase = 1;
        Iterator it = ((ArrayList) activeIndicators).iterator();
        while (it.hasNext()) {
            IndicatorSegment segment = (IndicatorSegment) it.next();
            segment.color = this.spec.indicatorColors[0];
            segment.gapSize = this.spec.trackGapSize / 2;
        }
    }
}
