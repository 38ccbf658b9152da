/*
 * A single static helper that lets Java code animate a float through Compose; its private
 * constructor stops it from being created.
 */
package app.core;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animateFloatAsState(target, spec, label), with the default visibility threshold and no finished listener. */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    public static State<Float> animateTo(float target, AnimationSpec<Float> spec, String label, Composer composer, int changed, int defaults) {
        // changed is masked with 0x38e before it is passed on. The defaults argument is never
        // read, and 0 is passed as the library's defaults mask instead.
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, label, null, composer, changed & 0x38e, 0);
    }
}
