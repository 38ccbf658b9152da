package app.core;

import androidx.compose.animation.AndroidFlingSpline;

/** Compose's fling spline, as MultiHolder calls it: the position of a fling at a fraction of its time. */
public final class FlingSpline {
    private FlingSpline() {}

    public static FlingResult create(float time) {
        return new FlingResult(AndroidFlingSpline.INSTANCE.flingPosition(time));
    }
}
