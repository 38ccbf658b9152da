/*
 * Three-argument lambda whose invoke branches on a kind fixed at construction, with index as its
 * only other state. Kind 0 expects a RowScope, a Composer and an int of change flags; any other
 * kind expects a list of TabPosition, a Composer and the flags. Every branch returns the unit
 * value.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TabPosition;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument composable body. Kind 0 draws a button label containing index, and any other kind
 * draws the tab indicator under the tab at index (material3's TabRowDefaults).
 */
public final class FilterChipContent extends Lambda implements SuspendFunction3 {
    public final int index;
    public final int kind;

    /**
     * The first argument becomes index and the second becomes kind, so new FilterChipContent(2, 1)
     * draws the indicator under tab 2.
     */
    public FilterChipContent(int i, int i2) {
        super(3);
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                Intrinsics.checkNotNullParameter((RowScope) obj, "$this$Button");
                int changed = ((Number) obj3).intValue();
                // When the masked flags equal 16 and the composer is skipping, the label is not
                // emitted again, and skipToGroupEnd keeps the group structure balanced.
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                long j = ColorValue.WHITE;
                // The label is a fixed prefix, then index, then a fixed suffix, drawn in white at
                // size 16 with the Peyda bold font.
                TextKt.Text(PathBuilder2.appendAndBuild(new StringBuilder("\u0627\u0639\u0645\u0627\u0644 "), this.index, " \u0641\u06cc\u0644\u062a\u0631"), null, j, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaBoldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
                return UnitValue.INSTANCE;
            default:
                List list = (List) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                FilterChipTokens filterChipTokens = FilterChipTokens.INSTANCE;
                // Throws if index is not below the number of tab positions passed in.
                TabPosition filterItem = (TabPosition) list.get(this.index);
                filterChipTokens.Chip(TabRowDefaults.INSTANCE.tabIndicatorOffset(Modifier.Companion, filterItem), 0.0f, 0L, composer2, 3072, 6);
                return UnitValue.INSTANCE;
        }
    }
}
