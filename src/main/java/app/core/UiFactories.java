package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Modifier;

/** compose-animation's specs, the pager's arrow and coil's remote image, as MiscUtils' composables call them. */
public final class UiFactories {
    private UiFactories() {
    }

    /** tween(duration, delay, easing); mask bit 1 defaults the delay to 0, bit 2 the easing to FastOutSlowIn. */
    public static TweenSpec<Float> tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return AnimationSpecKt.tween(durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /** infiniteRepeatable(spec): mode 2 runs back and forth (Reverse), any other restarts. */
    public static InfiniteRepeatableSpec<Float> repeatable(DurationBasedAnimationSpec<Float> spec, int mode, long offset, int mask) {
        return MiscUtilsContent.repeatable(spec, mode == 2);
    }

    /** The pager button's arrow (it follows the layout direction). */
    public static ImageVector pagerIcon() {
        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** coil's AsyncImage of the url, cropped, with the placeholder and error painters. */
    public static void remoteImage(Object url, String contentDescription, Modifier modifier, Painter placeholder, Painter error,
                                   ContentScale scale, Composer composer, int changed, int changed1, int defaults) {
        CommonHelpers.asyncImage(url, contentDescription, modifier, placeholder, error, composer, 0);
    }
}
