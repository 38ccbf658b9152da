/*
 * Adapts material's Tab for Java callers. It hands the selection, the click, the modifier, the
 * enabled state, the text and icon slots and the two packed colours to
 * DispatcherNamesKt.materialTab.
 */
package repackaged;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material's Tab (its colours packed). */
public final class Tabs {
    private Tabs() {
    }

    public static void tab(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text, Function2 icon,
            MutableInteractionSource interactionSource, long selectedColor, long unselectedColor, Composer composer, int changed,
            int defaults) {
        // interactionSource, changed and defaults are not passed on, and the changed flags reach
        // materialTab as 0.
        DispatcherNamesKt.materialTab(selected, onClick, modifier, enabled, text, icon, selectedColor, unselectedColor, composer, 0);
    }
}
