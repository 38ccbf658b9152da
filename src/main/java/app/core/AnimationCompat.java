/*
 * Chooses the animation implementation once, at construction: API level 30 or higher wraps the
 * result of d42.j in Ja2, while older levels pass the same arguments to Ha2.
 */
package app.core;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationCompat {
    public Ka2 mImpl;

    public AnimationCompat(int durationMillis, Interpolator interpolator, long android11Duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.mImpl = new Ja2(d42.j(durationMillis, interpolator, android11Duration));
        } else {
            this.mImpl = new Ha2(durationMillis, interpolator, android11Duration);
        }
    }
}
