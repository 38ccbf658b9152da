package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Compose builders under the app's name: a snapshot state, a colour from its ARGB, and material3's Button. */
public final class ComposeBuilders {
    private ComposeBuilders() {
    }

    /** mutableStateOf(value, policy) */
    public static StateRef mutableState(Object value, SnapshotMutationPolicy policy) {
        return LazyFactory.createState(value, policy);
    }

    /** Color(argb), packed. */
    public static long color(long argb) {
        return LazyFactory.color(argb);
    }

    /**
     * material3's Button; bits of defaults leave the modifier (2), enabled (4), the interaction source (8),
     * the elevation (16), the shape (32), the border (64), the colours (128) and the content padding (256) at
     * theirs.
     */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick,
                (defaults & 2) != 0 ? Modifier.Companion : modifier,
                (defaults & 4) != 0 || enabled,
                (defaults & 32) != 0 ? null : shape,
                (defaults & 128) != 0 ? null : colors,
                (defaults & 16) != 0 ? null : elevation,
                (defaults & 64) != 0 ? null : border,
                (defaults & 256) != 0 ? null : contentPadding,
                (defaults & 8) != 0 ? null : interactionSource,
                content, composer, changed & 0xe,
                ((defaults & 32) != 0 || shape == null ? 8 : 0) | ((defaults & 128) != 0 || colors == null ? 16 : 0)
                        | ((defaults & 16) != 0 || elevation == null ? 32 : 0)
                        | ((defaults & 256) != 0 || contentPadding == null ? 128 : 0));
    }
}
