/*
 * Draws fast-scroll thumbs and tracks over a RecyclerView and fades them in and out. The
 * constructor attaches this decoration and a scroll listener to the given view. onDrawOver then
 * draws the vertical and horizontal pairs whenever animationState is non-zero, using the stored
 * thumb centres and sizes. setState records scroll state 0, 1 or 2, switches the vertical thumb's
 * pressed look and posts hideRunnable with delays. show and hide share one ValueAnimator: show
 * sets animationState to 1 and hide sets it to 3, and each starts from the animator's current
 * value.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class FastScrollerDecoration extends RecyclerView.ItemDecoration {
    public final int[] horizontalRange;
    public final int horizontalThumbHeight;
    public final StateListDrawable horizontalThumbDrawable;
    public boolean horizontalVisible;
    public float touchSlopDrag;
    public boolean verticalVisible;
    public int horizontalThumbCenterX;
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public int verticalThumbHeight;
    public final ValueAnimator showHideAnimator;
    public RecyclerView recyclerView;
    public final int horizontalTrackHeight;
    public final Drawable horizontalTrackDrawable;
    public int horizontalThumbWidth;
    public float dragStartPosition;
    /**
     * A single shared instance, so removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    public final Runnable hideRunnable;
    public int recyclerViewWidth;
    public int verticalThumbCenterY;
    public int pendingScrollState;
    public final int minimumRange;
    public final int defaultWidth;
    public int recyclerViewHeight;
    public final int verticalTrackWidth;
    public final int verticalThumbWidth;
    public int scrollState;
    public final int[] verticalRange;
    /**
     * While 0, onDrawOver draws nothing. show sets 1 and hide sets 3.
     */
    public int animationState;
    /**
     * Applied to the vertical thumb when scrollState becomes 2. EMPTY_STATE_SET clears it when
     * scrollState leaves 2.
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public FastScrollerDecoration(RecyclerView recyclerView, StateListDrawable stateListDrawable, Drawable drawable, StateListDrawable stateListDrawable2, Drawable drawable2, int thumbSize, int defaultWidth, int minimumRange) {
        this.recyclerViewWidth = 0;
        this.recyclerViewHeight = 0;
        this.verticalVisible = false;
        this.horizontalVisible = false;
        this.scrollState = 0;
        this.pendingScrollState = 0;
        this.horizontalRange = new int[2];
        this.verticalRange = new int[2];
        // One animator drives both the fade-in (towards 1) and the fade-out (towards 0), so show
        // and hide cancel it before restarting it.
        this.showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animationState = 0;
        this.hideRunnable = () -> hide(500);
        AutoLoadScrollListener autoLoadScrollListener = new AutoLoadScrollListener(1, this);
        this.verticalThumbDrawable = stateListDrawable;
        this.verticalTrackDrawable = drawable;
        this.horizontalThumbDrawable = stateListDrawable2;
        this.horizontalTrackDrawable = drawable2;
        // Each dimension is at least thumbSize, even when the drawable's intrinsic size is
        // smaller.
        this.verticalThumbWidth = Math.max(thumbSize, stateListDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(thumbSize, drawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(thumbSize, stateListDrawable2.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(thumbSize, drawable2.getIntrinsicWidth());
        this.defaultWidth = defaultWidth;
        this.minimumRange = minimumRange;
        stateListDrawable.setAlpha(255);
        drawable.setAlpha(255);
        this.showHideAnimator.addListener(new AnimationEndListener(this));
        this.showHideAnimator.addUpdateListener(new AnimationUpdateListener(3, this));
        // this.recyclerView is still null here. A non-null argument is therefore always attached
        // and the removal branch does nothing, while a null argument leaves the decoration
        // unattached.
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != recyclerView) {
            if (recyclerView2 != null) {
                recyclerView2.removeItemDecoration(this);
                this.recyclerView.removeOnScrollListener(autoLoadScrollListener);
                this.recyclerView.removeCallbacks(this.hideRunnable);
            }
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                recyclerView.addItemDecoration(this);
                this.recyclerView.addOnScrollListener(autoLoadScrollListener);
            }
        }
    }

    /**
     * Turns a drag from `from` to `to` along a track range into a content scroll delta, (to -
     * from) / rangeLength * (total - visible). It returns 0 for an empty range or when current
     * plus the delta leaves [0, scrollable). For example, range [0,100], total 1000, visible 200
     * and a drag of 10 give 0.1 * 800 = 80. With current 100 that lands on 180 and returns 80;
     * with current 750 it lands on 830 and returns 0.
     */
    public static int scrollOffset(float from, float to, int[] range, int total, int current, int visible) {
        int rangeLength = range[1] - range[0];
        if (rangeLength == 0) {
            return 0;
        }
        int scrollable = total - visible;
        int newOffset = ((int) (((to - from) / rangeLength) * scrollable)) + current;
        if (newOffset >= scrollable || newOffset < 0) {
            return 0;
        }
        return (int) (((to - from) / rangeLength) * scrollable);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // A size change stores the new size and resets to state 0, which invalidates the view. It
        // also skips drawing for this frame.
        if (this.recyclerViewWidth != this.recyclerView.getWidth() || this.recyclerViewHeight != this.recyclerView.getHeight()) {
            this.recyclerViewWidth = this.recyclerView.getWidth();
            this.recyclerViewHeight = this.recyclerView.getHeight();
            setState(0);
            return;
        }
        if (this.animationState != 0) {
            if (this.verticalVisible) {
                int trackLeft = this.recyclerViewWidth - this.verticalThumbWidth;
                int thumbTop = this.verticalThumbCenterY - (this.verticalThumbHeight / 2);
                StateListDrawable stateListDrawable = this.verticalThumbDrawable;
                int thumbWidth = this.verticalThumbWidth;
                stateListDrawable.setBounds(0, 0, thumbWidth, this.verticalThumbHeight);
                this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.recyclerViewHeight);
                RecyclerView recyclerView2 = this.recyclerView;
                WeakHashMap weakHashMap = ViewCompatState.viewMap;
                // Layout direction 1 is right-to-left. The track stays at x=0, and the thumb is
                // mirrored by translating by its width and scaling x by -1, so it covers
                // 0..thumbWidth. The scale and translate are then undone.
                if (recyclerView2.getLayoutDirection() == 1) {
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(thumbWidth, thumbTop);
                    canvas.scale(-1.0f, 1.0f);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate(-thumbWidth, -thumbTop);
                } else {
                    // Left-to-right: the track and thumb sit at the right edge. The final
                    // translate restores the canvas for the horizontal pass.
                    canvas.translate(trackLeft, 0.0f);
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(0.0f, thumbTop);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.translate(-trackLeft, -thumbTop);
                }
            }
            if (this.horizontalVisible) {
                // The horizontal pair sits along the bottom edge, with the thumb starting at its
                // centre minus half its width.
                int trackTop = this.recyclerViewHeight - this.horizontalThumbHeight;
                int thumbLeft = this.horizontalThumbCenterX - (this.horizontalThumbWidth / 2);
                StateListDrawable stateListDrawable2 = this.horizontalThumbDrawable;
                int thumbWidth = this.horizontalThumbWidth;
                stateListDrawable2.setBounds(0, 0, thumbWidth, this.horizontalThumbHeight);
                this.horizontalTrackDrawable.setBounds(0, 0, this.recyclerViewWidth, this.horizontalTrackHeight);
                canvas.translate(0.0f, trackTop);
                this.horizontalTrackDrawable.draw(canvas);
                canvas.translate(thumbLeft, 0.0f);
                this.horizontalThumbDrawable.draw(canvas);
                canvas.translate(-thumbLeft, -trackTop);
            }
        }
    }

    /**
     * Hit test for the bottom strip. For example, with centre 100 and width 40, x must lie in
     * [80,120] and y at or below the strip's top.
     */
    public final boolean isPointInsideHorizontalThumb(float x, float y) {
        if (y < this.recyclerViewHeight - this.horizontalThumbHeight) {
            return false;
        }
        int centerX = this.horizontalThumbCenterX;
        int thumbWidth = this.horizontalThumbWidth;
        return x >= ((float) (centerX - (thumbWidth / 2))) && x <= ((float) ((thumbWidth / 2) + centerX));
    }

    /**
     * In right-to-left layout the thumb strip is at the left edge, otherwise at the right edge. y
     * must also lie within half the thumb height of its centre.
     */
    public final boolean isPointInsideVerticalThumb(float x, float y) {
        RecyclerView recyclerView = this.recyclerView;
        WeakHashMap weakHashMap = ViewCompatState.viewMap;
        boolean z = true;
        if (recyclerView.getLayoutDirection() == 1) {
            if (x > this.verticalThumbWidth) {
                return false;
            }
        } else if (x < this.recyclerViewWidth - this.verticalThumbWidth) {
            return false;
        }
        int centerY = this.verticalThumbCenterY;
        int halfHeight = this.verticalThumbHeight / 2;
        if (y < centerY - halfHeight || y > centerY + halfHeight) {
            z = false;
        }
        return z;
    }

    /**
     * Compares the new state with the old scrollState before storing it. Entering 2 presses the
     * thumb and cancels any pending hide. Leaving 2 unpresses it and posts a hide after 1200 ms.
     * Entering 1 from another state re-posts the hide after 1500 ms. State 0 only invalidates the
     * view, and any other state calls show.
     */
    public final void setState(int i) {
        StateListDrawable stateListDrawable = this.verticalThumbDrawable;
        RecyclerView recyclerView = this.recyclerView;
        Runnable runnable = this.hideRunnable;
        if (i == 2 && this.scrollState != 2) {
            stateListDrawable.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(runnable);
        }
        if (i == 0) {
            recyclerView.invalidate();
        } else {
            show();
        }
        if (this.scrollState == 2 && i != 2) {
            stateListDrawable.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(runnable);
            recyclerView.postDelayed(runnable, 1200L);
        } else if (i == 1) {
            recyclerView.removeCallbacks(runnable);
            recyclerView.postDelayed(runnable, 1500L);
        }
        this.scrollState = i;
    }

    /**
     * Fades the thumbs out over duration ms, from a showing (2) or fading-in (1) state; state 3
     * marks the fade-out, as show() reads it.
     */
    public final void hide(int duration) {
        ValueAnimator valueAnimator = this.showHideAnimator;
        if (this.animationState == 1) {
            valueAnimator.cancel();
        } else if (this.animationState != 2) {
            return;
        }
        this.animationState = 3;
        // Starting from the current animated value lets an interrupted fade-in reverse from the
        // point it had reached.
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public final void show() {
        // Runs only from 0 or 3. In 1 or any other state it returns at once, so repeated calls do
        // not restart the fade. From 3 it first cancels the fade-out.
        int i = this.animationState;
        ValueAnimator valueAnimator = this.showHideAnimator;
        if (i != 0) {
            if (i != 3) {
                return;
            } else {
                valueAnimator.cancel();
            }
        }
        this.animationState = 1;
        // Fades from the current value to 1 over 500 ms with no start delay.
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setStartDelay(0L);
        valueAnimator.start();
    }
}
