package app.core;

/**
 * A host of touch events: onTouchEvent gets each MotionEvent.
 */
public class TouchEventHost {
    public kotlin.jvm.functions.Function1 onTouchEvent;
}
