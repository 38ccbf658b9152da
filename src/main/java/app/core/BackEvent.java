package app.core;

/**
 * A back gesture's event (as androidx.activity's BackEventCompat): where the touch is, how far the gesture has gone, and from which edge.
 */
public final class BackEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }
}
