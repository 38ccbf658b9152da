/*
 * A two-argument function object that reissues a row or column layout call with the arguments it
 * captured. kind 0 calls AppGlobalState.row, and any other value calls AppGlobalState.column.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
public final class InvokeLambda extends Lambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Modifier2 state;
    public final ListOperator padding;
    public final boolean reverseLayout;
    /**
     * Typed Object because each kind casts it differently: horizontal arrangement for a row,
     * Arrangement for a column. Pairing a value with the wrong kind throws ClassCastException on
     * invoke.
     */
    public final Object arrangement;
    public final Object alignment;
    public final ScrollBehavior behavior;
    public final boolean scrollEnabled;
    public final Function1 content;
    public final int changed;
    public final int defaults;

    public InvokeLambda(Modifier modifier, Modifier2 state, ListOperator padding, boolean reverseLayout, Object arrangement, Object alignment, ScrollBehavior behavior, boolean scrollEnabled, Function1 content, int changed, int defaults, int kind) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.scrollEnabled = scrollEnabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                // changed with its lowest bit set goes through updateChangedFlags, and the result
                // becomes the flags argument. defaults is passed on unchanged.
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                AppGlobalState.row(modifier, state, padding, reverseLayout, (HorizontalArrangement) arrangement, (VerticalAlignment) alignment, behavior, scrollEnabled, content, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                AppGlobalState.column(modifier, state, padding, reverseLayout, (Arrangement) arrangement, (HorizontalAlignment) alignment, behavior, scrollEnabled, content, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
