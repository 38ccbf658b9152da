package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * The runtime's node updater and modifier materializing under another of the app's names (see
 * ComposeNodeHelper).
 */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void updateNode(Composer composer, Function2 setter, Object value) {
        ComposeNodeHelper.set(composer, setter, value);
    }

    public static ModifierRef materializeModifier(Composer composer, Modifier modifier) {
        return ComposeNodeHelper.materialize(composer, modifier);
    }

    /** windowInsetsPadding by the system bars that a bottom sheet sits over. */
    public static ModifierRef insetsPadding(Modifier modifier, WindowInsetsSpec insets) {
        return new ModifierRef(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(modifier));
    }
}
