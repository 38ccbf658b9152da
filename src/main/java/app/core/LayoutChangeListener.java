package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.ixnevia.zigap.ui.c2c.CardToCardFragment;

/**
 * Routes one View layout-change callback to one of four handlers, chosen by the kind and target
 * given at construction. Kind 0 passes everything to CardToCardFragment.onLayoutChanged. Kind 1
 * posts a CarouselRelayoutTask when any bound changed. Kind 2 repositions a showing popup when the
 * anchor's size changed. Any other kind decides again whether a LayoutHelper2 should be stacked.
 * The first four ints are the new left, top, right and bottom, and the last four are the old ones.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                CardToCardFragment.onLayoutChanged((CardToCardFragment) this.target, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.getClass();
                // Compares each new edge with its old value, so a move without a resize also
                // triggers the relayout.
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    view.post(new CarouselRelayoutTask(8, carouselLayoutManager));
                    return;
                }
                return;
            case 2:
                PopupAnchor popupAnchor = (PopupAnchor) this.target;
                // Only width or height changes count here; a pure move is ignored.
                if ((i3 - i != i7 - i5) || (i4 - i2 != i8 - i6)) {
                    PopupWindow popupWindow = popupAnchor.popupWindow;
                    if (popupWindow.isShowing()) {
                        popupAnchor.refreshPopup();
                        // x puts the popup's right edge at the anchor's right edge less the
                        // margin, and y moves the popup up by its own height plus the margin; -1
                        // keeps the popup's current size. With anchor width 300, popup width 200
                        // and margin 8, x is 92.
                        popupWindow.update(view, (popupAnchor.getWidth() - popupWindow.getWidth()) - popupAnchor.popupMargin, (-popupWindow.getHeight()) - popupAnchor.popupMargin, -1, -1);
                        return;
                    }
                    return;
                }
                return;
            default:
                LayoutHelper2 layoutHelper2 = (LayoutHelper2) this.target;
                View view2 = layoutHelper2.container;
                // Content box of the container, excluding its padding.
                int width = (view2.getWidth() - view2.getPaddingLeft()) - view2.getPaddingRight();
                int paddingBottom = (view2.getHeight() - view2.getPaddingBottom()) - view2.getPaddingTop();
                View view3 = layoutHelper2.primaryView;
                int primaryWidth = LayoutHelper2.getWidthWithMargins(view3);
                int paddingLeft = view3 == null ? 0 : view3.getPaddingLeft();
                int paddingRight = view3 == null ? 0 : view3.getPaddingRight();
                // Primary view width with margins minus its horizontal padding; the ternaries
                // count a missing view's padding and height as 0.
                int i9 = primaryWidth - (paddingLeft + paddingRight);
                int height = view3 == null ? 0 : view3.getHeight();
                if (view3 != null) {
                    ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        height += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                int paddingTop = view3 == null ? 0 : view3.getPaddingTop();
                int paddingBottom2 = view3 == null ? 0 : view3.getPaddingBottom();
                int i10 = height - (paddingTop + paddingBottom2);
                View view4 = layoutHelper2.leadingView;
                int leadingWidth = LayoutHelper2.getWidthWithMargins(view4);
                int trailingWidth = LayoutHelper2.getWidthWithMargins(layoutHelper2.trailingView);
                int i11 = leadingWidth + trailingWidth;
                // The wider of the primary content and the leading plus trailing views sets the
                // width that must fit.
                int max = Math.max(i9, i11);
                View view5 = layoutHelper2.secondaryView;
                int height2 = view5 == null ? 0 : view5.getHeight();
                if (view5 != null) {
                    ViewGroup.LayoutParams layoutParams2 = view5.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        height2 += marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
                    }
                }
                // True when the views do not fit in the available space.
                boolean z = !(width > max && paddingBottom > (height2 * 2) + i10);
                // With content 400 by 300, required width 350, primary height 100 and secondary
                // height 80, both 400 > 350 and 300 > 260 hold, so the views are not stacked. A
                // change of the flag posts a DeferredLayoutTask with kind 1, which runs after this
                // callback instead of during layout.
                if (layoutHelper2.stacked != z) {
                    layoutHelper2.stacked = z;
                    view.post(new DeferredLayoutTask(layoutHelper2, 1));
                }
                // A width change while not stacked posts a second task with kind 2.
                if (true ^ (i3 - i == i7 - i5)) {
                    if (!layoutHelper2.stacked) {
                        view.post(new DeferredLayoutTask(layoutHelper2, 2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
