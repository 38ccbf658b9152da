package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;

import unnamed.ComposableRenderer;

/**
 * Compose's Box measure policy, under the names the composables call it by.
 */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicyRef measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return MeasurePolicyRef.of(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static MeasurePolicyRef boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyRef boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    /** A Box of the modifier with no content; its restart is ComposableRenderer kind 1. */
    public static void Content(Modifier2 modifier, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-1440307423);
        BoxKt.Box(modifier, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRenderer(changed, 1, modifier));
        }
    }

    /** A Box with no content. */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
