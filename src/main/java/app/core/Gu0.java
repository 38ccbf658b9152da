/*
 * Gives LazyColumn a static Java entry point. a takes the modifier, list state, padding, reverse
 * flag, arrangement, alignment, fling behaviour, scroll switch and item content, plus the composer
 * and its changed and defaults masks. It passes them on unchanged.
 */
package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** R8's name of LazyColumn. */
public final class Gu0 {
    private Gu0() {
    }

    public static void a(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        // Nothing is reordered or defaulted here. changed and defaults carry the caller's bit
        // flags for each parameter's position, so the order must match lazyColumn's exactly.
        LazyColumnComposable.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
