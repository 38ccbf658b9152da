package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * The fast scroller's show/hide animation end: a fade that ends at 0 leaves the thumbs hidden
 * (animation state 0, scroll state 0), any other end leaves them shown (state 2). A cancelled
 * fade changes nothing, as the animation that replaces it ends instead.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final FastScrollerDecoration decoration;
    public boolean canceled;

    public AnimationEndListener(FastScrollerDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.canceled) {
            this.canceled = false;
            return;
        }
        FastScrollerDecoration decoration = this.decoration;
        if (((Float) ((ValueAnimator) animation).getAnimatedValue()).floatValue() == 0.0f) {
            decoration.animationState = 0;
            decoration.setState(0);
        } else {
            decoration.animationState = 2;
            decoration.recyclerView.invalidate();
        }
    }
}
