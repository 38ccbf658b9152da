/*
 * Static Java-callable wrappers over Compose's Spacer, both forms passing the modifier with
 * changed flags of zero, and over material icons' filled back arrow.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Compose's Spacer under the names the composables call it by.
 */
public final class MessageFormatter2 {
    private MessageFormatter2() {
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** material's Icons.Default.ArrowBack (ComposeContentLambda2's back icon). */
    public static androidx.compose.ui.graphics.vector.ImageVector backIcon() {
        // Reads the ArrowBack extension property through its Kotlin getter on Icons.Filled, the
        // object Icons.Default also names.
        return androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
