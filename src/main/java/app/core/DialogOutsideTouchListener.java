package app.core;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {

    // Field: Dialog dialog
    public final Dialog dialog;
    // Field: int left
    public final int left;
    // Field: int top
    public final int top;
    // Field: int touchSlop
    public final int touchSlop;

    /**
     * rect.left and rect.top are added to the content view's position before hit-testing touches.
     */
    public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        left = rect.left;
        top = rect.top;
        // From ViewConfiguration.getScaledWindowTouchSlop()
        ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
        touchSlop = config.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Find content view (android.R.id.content)
        View contentView = v.findViewById(android.R.id.content);

        // Calculate content bounds with offset
        int contentLeft = contentView.getLeft() + left;
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = contentView.getTop() + top;
        int contentBottom = contentTop + contentView.getHeight();

        // Create RectF from calculated bounds
        RectF contentBounds = new RectF(
            contentLeft,
            contentTop,
            contentRight,
            contentBottom
        );

        // Check if touch is within content bounds
        if (contentBounds.contains(event.getX(), event.getY())) {
            return false; // Let event propagate normally
        }

        // Event is outside dialog content - handle as outside touch
        MotionEvent transformedEvent = MotionEvent.obtain(event);

        // From API 28 (P) on, only ACTION_UP becomes ACTION_OUTSIDE, and other outside events keep
        // their action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            transformedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // For older Android versions, adjust the event coordinates
        // and set to ACTION_DOWN
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 every outside event becomes ACTION_DOWN past the slop. Example: slop 16
            // moves it to (-17, -17).
            transformedEvent.setAction(MotionEvent.ACTION_DOWN);

            // Move the event just beyond the touch slop
            int offset = -touchSlop;
            transformedEvent.setLocation(offset - 1,
                offset - 1);
        }

        // Perform click on the view
        v.performClick();

        // Send event to dialog's onTouchEvent
        return dialog.onTouchEvent(transformedEvent);
    }
}
