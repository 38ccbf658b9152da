/*
 * Keyframe animation with no keyframes that always yields one fixed value. Progress is always
 * reported as 1, setFraction only stores the fraction, and measuring passes the same value as both
 * start and end to the callback together with the current fraction.
 */
package app.core;

import java.util.Collections;

public final class ValueLayoutNode extends AnimationBase {
    public final Object value;

    public ValueLayoutNode(ShareDialogRunnable x, Object valueParam) {
        super(Collections.emptyList());
        setCallback(x);
        this.value = valueParam;
    }

    @Override
    public final Object measureValue() {
        ShareDialogRunnable callback = this.callback;
        float fraction = this.fraction;
        Object current = value;
        return callback.computeValue(0.0F, 0.0F, current, current, fraction, fraction, fraction);
    }

    @Override
    public final void setFraction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final float getProgress() {
        return 1.0F;
    }

    @Override
    public final Object measureWith(FrameEntry frame, float fraction) {
        return this.measureValue();
    }

    @Override
    public final void releaseIfAttached() {
        // Releases only when a callback is set; without one the base release is skipped.
        if (callback != null) {
            super.releaseIfAttached();
        }
    }
}
