/*
 * Position animation that moves a view through its window's x coordinate. Reading returns the
 * layout params' x; writing stores the new x there and pushes the params to the window manager for
 * the container's root group.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class WindowDragHelper extends PositionAnimation {
    public final OverlayContainer container;
    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;

    public WindowDragHelper(View view, Canvas3 scale, WindowManager.LayoutParams layoutParams, WindowManager windowManager, OverlayContainer container) {
        super(view, scale);
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.container = container;
    }

    @Override
    public final float getPositionX() {
        return this.layoutParams.x;
    }

    @Override
    public final void setPositionX(float f) {
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        // The cast truncates toward zero, so 12.7 becomes 12 and -3.5 becomes -3, and fractional
        // animation steps are lost.
        layoutParams.x = (int) f;
        ViewGroup group = this.container.getRootGroup();
        // updateViewLayout applies the change immediately and throws IllegalArgumentException if
        // the root group isn't attached to this window manager.
        this.windowManager.updateViewLayout(group, layoutParams);
    }
}
