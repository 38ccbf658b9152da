/*
 * Adapts a Java Function0 click handler for the pager button's Surface and passes every other
 * argument through to MiscUtilsContent.surfaceButton.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3's clickable Surface, as MiscUtils' pager button calls it. */
public final class Surfaces {
    private Surfaces() {
    }

    public static void surfaceButton(Function0 onClick, Modifier modifier, Shape shape, long color, BorderStroke border, float elevation,
                                     Function2 content, Composer composer) {
        // The handler's own result is dropped and Unit returned, as a Kotlin () -> Unit expects.
        MiscUtilsContent.surfaceButton(() -> {
            onClick.invoke();
            return kotlin.Unit.INSTANCE;
        }, modifier, shape, color, border, elevation, content, composer, 0);
    }
}
