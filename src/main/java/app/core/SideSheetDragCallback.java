/*
 * Supplies the edge-specific geometry for a side sheet drag in a single class: id 0 works against
 * the left edge and any other id against the right edge. Each method switches on id and computes
 * its result from the behavior's fields l, m, n, o and k, which this class only reads.
 * getSlideOffset and shouldHide are built on getMinOffset and getMaxOffset, so changing either
 * bound shifts both results.
 */
package app.core;

import app.core.cw0;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends cw0 {
    /**
     * Only 0 is treated specially, and every other value selects the right-edge branches.
     */
    public final int id;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        super();
        this.id = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getChildMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.id) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getChildMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.id) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getEdgeFlag() {
        switch (this.id) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.id) {
            case 0:
                return -this.behavior.l;
            default:
                return getMaxOffset();
        }
    }

    @Override
    public final int getMaxOffset() {
        switch (this.id) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // Clamped at zero, so a negative sum never produces a negative maximum.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                SideSheetBehavior rightSheetBehavior = this.behavior;
                // With m 1080, l 300 and o 16 this gives 1080 − 300 − 16 = 764. If l plus o
                // exceeds m, the result is 0.
                return Math.max(0, (rightSheetBehavior.m - rightSheetBehavior.l) - rightSheetBehavior.o);
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.id) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.id) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final float getSlideOffset(int offset) {
        switch (this.id) {
            case 0:
                float minOffset = getMinOffset();
                // Gives the linear position between min and max. With l 300, o 16 and n 0, min is
                // −316 and max is 16, so an offset of −150 gives (−150 + 316) / (16 + 316) = 0.5.
                return (offset - minOffset) / (getMaxOffset() - minOffset);
            default:
                float edge = this.behavior.m;
                // Measured back from m. With m 1080 and max 764, an offset of 922 gives (1080 −
                // 922) / (1080 − 764) = 0.5.
                return (edge - offset) / (edge - getMaxOffset());
        }
    }

    @Override
    public final int getStartOffset() {
        switch (this.id) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getViewOffset(View view) {
        switch (this.id) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final boolean isDraggedPastThreshold(View view, float velocity) {
        switch (this.id) {
            case 0:
                return Math.abs(((float) view.getLeft()) + (this.behavior.k * velocity)) > 0.5f;
            default:
                return Math.abs(((float) view.getRight()) + (this.behavior.k * velocity)) > 0.5f;
        }
    }

    @Override
    public final boolean isSwipingOutward(float velocity) {
        switch (this.id) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean shouldFlingDismiss(float xVelocity, float yVelocity) {
        switch (this.id) {
            case 0:
                // A fling counts only when the motion is mostly horizontal and the x velocity
                // exceeds 500 in absolute value. Both branches use the same test.
                return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
            default:
                return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
        }
    }

    @Override
    public final boolean shouldHide(View view) {
        switch (this.id) {
            case 0:
                // Hides when the right edge falls below half the offset range. With the example
                // values above, that threshold is (16 + 316) / 2 = 166, using integer division.
                return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default:
                // Hides when the left edge passes the midpoint of max and m, which is 922 for max
                // 764 and m 1080.
                return view.getLeft() > (getMaxOffset() + this.behavior.m) / 2;
        }
    }

    @Override
    public final void setChildMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        switch (this.id) {
            case 0:
                marginLayoutParams.leftMargin = margin;
                break;
            default:
                marginLayoutParams.rightMargin = margin;
                break;
        }
    }

    @Override
    public final void updateChildMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int offset, int margin) {
        switch (this.id) {
            case 0:
                // The left-edge branch applies the given margin only while offset does not exceed
                // m. A larger offset leaves the margin unchanged.
                if (offset <= this.behavior.m) {
                    marginLayoutParams.leftMargin = margin;
                }
                break;
            default:
                int limit = this.behavior.m;
                if (offset <= limit) {
                    // The right-edge branch ignores margin and sets the right margin to m minus
                    // offset, so an offset of 1000 with m 1080 gives 80.
                    marginLayoutParams.rightMargin = limit - offset;
                }
                break;
        }
    }
}
