/*
 * Mutable touch-tracking state: start coordinates, pointer id, target view and a dragging flag.
 */
package app.core;

import android.view.View;

public final class GestureState {
    public float downY;
    public boolean dragging;
    public float downX;
    public View view;
    public int pointerId;
}
