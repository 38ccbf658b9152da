/*
 * Builds and shows a menu popup for an anchor view, creating it lazily on first use and caching it
 * until dismiss clears it. getPopup picks a cascading or standard popup from the display size and
 * copies the helper's settings into it, so gravity, callback and overlapAnchor must be set before
 * the first getPopup or show call to take effect.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixnevia.zigap.R;

public class MenuPopupHelper {

    public View anchorView;

    public final Context context;

    public final boolean isOverflow;

    public boolean overlapAnchor;

    public final MenuBuilder menu;

    public MenuPopup popup;

    public MenuCallback callback;

    public PopupWindow.OnDismissListener dismissListener;

    public final int xOffset;

    public final int yOffset;

    /**
     * Starts as Gravity.START and is copied into the popup only when the popup is built.
     */
    public int gravity = 8388611;

    public final DragListener dragListener = new DragListener(this);

    public MenuPopupHelper(int i, int i2, MenuBuilder menuBuilder, Context context, View view, boolean z) {
        this.context = context;
        this.menu = menuBuilder;
        this.anchorView = view;
        this.isOverflow = z;
        this.xOffset = i;
        this.yOffset = i2;
    }

    public final MenuPopup getPopup() {
        if (this.popup == null) {
            Context context = this.context;
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            MenuPopup menuPopup;
            // Compares the smaller real display side in pixels with the dimension resource; a 1080
            // by 2340 display uses 1080 and gets the cascading popup when that meets or exceeds
            // the resource value.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                menuPopup = new CascadingMenuPopup(this.context, this.anchorView, this.xOffset, this.yOffset, this.isOverflow);
            } else {
                menuPopup = new StandardMenuPopup(this.xOffset, this.yOffset, this.menu, this.context, this.anchorView, this.isOverflow);
            }
            menuPopup.addMenu(this.menu);
            menuPopup.setOnDismissListener(this.dragListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.callback);
            // The overlapAnchor flag is what feeds setForceShowIcon here.
            menuPopup.setForceShowIcon(this.overlapAnchor);
            menuPopup.setGravity(this.gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        ShowableMenu popup = this.popup;
        // False until a popup has been built, and again after dismiss clears it.
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // Dropping the cached popup makes the next getPopup build a fresh one with the current
        // settings.
        this.popup = null;
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void show(int x, int y, boolean useOffsets, boolean showTitle) {
        MenuPopup popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            // Masking the resolved absolute gravity with 7 keeps its horizontal part; a value of 5
            // means right, so x is shifted left by the anchor width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Touch area of 48dp centred on the anchor point
            int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
            // With density 2.75, halfSize is 66, so the epicenter spans x-66 to x+66 and y-66 to
            // y+66.
            popup.epicenter = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
