package app.core;

import android.animation.ValueAnimator;

/**
 * An animator's update step; kind 3 is the fast scroller's fade: the vertical thumb and track take
 * the animated value (0 to 1) as their alpha and the list redraws.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FastScrollerDecoration decoration = (FastScrollerDecoration) this.target;
        int alpha = (int) (((Float) animation.getAnimatedValue()).floatValue() * 255.0f);
        decoration.verticalThumbDrawable.setAlpha(alpha);
        decoration.verticalTrackDrawable.setAlpha(alpha);
        decoration.recyclerView.invalidate();
    }
}
