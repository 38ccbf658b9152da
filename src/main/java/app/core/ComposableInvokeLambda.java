/*
 * A two-argument function that re-invokes OnboardingScreensKt.SelectableList with the items, key,
 * content, modifier and footer it captured, taking the Composer from its first argument. On each
 * call it sets the lowest bit of the stored changed mask, passes the result through
 * ComposeUtils.updateChangedFlags, and passes defaultFlags unchanged. classId picks a branch, but
 * all three branches make the same call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvokeLambda extends Lambda implements BinaryFunction {
    /**
     * Mask given at construction; each invoke ORs in 1 on a local copy, so the field itself never
     * changes.
     */
    public final int changedFlags;
    public final int classId;
    public final Function1 content;
    public final Function1 footer;
    public final int defaultFlags;
    public final Modifier modifier;
    public final Object key;
    public final List items;

    public ComposableInvokeLambda(
            List list,
            Object obj,
            Function1 function1,
            Modifier matcher2,
            Function1 function12,
            int i,
            int i2,
            int i3) {
        // Arity 2 matches invoke(Object, Object).
        super(2);
        this.classId = i3;
        this.items = list;
        this.key = obj;
        this.content = function1;
        this.modifier = matcher2;
        this.footer = function12;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second argument must be a Number; its value is read and then discarded.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Modifier matcher2 = this.modifier;
                OnboardingScreensKt.SelectableList(
                        this.items,
                        this.key,
                        this.content,
                        matcher2,
                        this.footer,
                        composer,
                        changed,
                        this.defaultFlags);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Modifier matcher22 = this.modifier;
                Function1 function1 = this.footer;
                OnboardingScreensKt.SelectableList(
                        this.items,
                        this.key,
                        this.content,
                        matcher22,
                        function1,
                        composer2,
                        changed2,
                        this.defaultFlags);
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed3 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                Modifier matcher23 = this.modifier;
                Function1 function12 = this.footer;
                OnboardingScreensKt.SelectableList(
                        this.items,
                        this.key,
                        this.content,
                        matcher23,
                        function12,
                        composer3,
                        changed3,
                        this.defaultFlags);
                return UnitValue.INSTANCE;
        }
    }
}
