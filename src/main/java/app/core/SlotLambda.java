/*
 * Captures the arguments of one composable call in generic fields and, when invoked with a
 * composer and an int, makes that call again with them; kind picks which of four targets runs. The
 * first constructor fixes kind 1 (Button) and the second kind 3 (TextSlot), while the third takes
 * kind from its caller; each stores its arguments in the fields that the matching branch of invoke
 * reads back and casts.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SlotLambda extends Lambda implements SuspendFunction2 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 each have their own target, and every other value,
     * 3 included, falls to the TextSlot branch.
     */
    public final int kind;
    public final Object subject;
    public final Matcher2 modifier;
    public final Object option;
    public final Object content;
    public final Object extra;
    public final int flags;
    /**
     * Passed unchanged as the last argument to the target.
     */
    public final int changed;

    public SlotLambda(UiState2 uiState, Function0 onReportClick, Matcher2 modifier, ContextMenuColors colors, Function1 content, int flags, int changed) {
        // Arity 2 matches invoke's composer and int parameters.
        super(2);
        this.kind = 1;
        this.subject = uiState;
        this.option = onReportClick;
        this.modifier = modifier;
        this.extra = colors;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    public SlotLambda(ComposableSlot composableSlot, Matcher2 modifier, TextRef ideEvent, Function1 content, SuspendFunction3 fallback, int flags, int changed) {
        super(2);
        this.kind = 3;
        this.subject = composableSlot;
        this.modifier = modifier;
        this.option = ideEvent;
        this.content = content;
        this.extra = fallback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind comes from the caller, who must pass values whose runtime types fit that kind's casts,
     * or invoke throws ClassCastException; for kind 2, icon must be a TextRef and onClick a
     * String.
     */
    public SlotLambda(Object value, Matcher2 modifier, Object icon, Object onClick, ShapeRef content, int flags, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.content = value;
        this.modifier = modifier;
        this.subject = icon;
        this.option = onClick;
        this.extra = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // Every branch unboxes the second argument without using its value, so it must be a
        // Number, and returns UnitValue.INSTANCE.
        switch (this.kind) {
            case 0:
                RH composer = (RH) p;
                ((Number) p2).intValue();
                // The stored flags with bit 0 set go through ComposeUtils.updateChangedFlags
                // before reaching the target; for example, 4 becomes 5.
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                {
                    androidx.compose.ui.viewinterop.a_2.b(
                        (Function1) this.content, 
                        this.modifier, 
                        (Function1) this.subject, 
                        (Function1) this.option, 
                        (Function1) this.extra, 
                        composer, 
                        changed, 
                        this.changed);
                }
                return UnitValue.INSTANCE;
            case 1:
                RH composer2 = (RH) p;
                ((Number) p2).intValue();
                int changed2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                {
                    ButtonBridge.Button(
                        (UiState2) this.subject, 
                        (Function0) this.option, 
                        this.modifier, 
                        (ContextMenuColors) this.extra, 
                        (Function1) this.content, 
                        composer2, 
                        changed2, 
                        this.changed);
                }
                return UnitValue.INSTANCE;
            case 2:
                RH composer3 = (RH) p;
                ((Number) p2).intValue();
                int changed3 = ComposeUtils.updateChangedFlags(this.flags | 1);
                {
                    IntStateFactory.Text(this.content, 
                        this.modifier, 
                        (TextRef) this.subject, 
                        (String) this.option, 
                        (SuspendFunction3) this.extra, 
                        composer3, 
                        changed3, 
                        this.changed);
                }
                return UnitValue.INSTANCE;
            // Reached for kind 3, which the second constructor sets, and for any other unmatched
            // kind.
            default:
                RH composer4 = (RH) p;
                ((Number) p2).intValue();
                int changed4 = ComposeUtils.updateChangedFlags(this.flags | 1);
                {
                    IntStateFactory.TextSlot(
                        (ComposableSlot) this.subject, 
                        this.modifier, 
                        (TextRef) this.option, 
                        (Function1) this.content, 
                        (SuspendFunction3) this.extra, 
                        composer4, 
                        changed4, 
                        this.changed);
                }
                return UnitValue.INSTANCE;
        }
    }
}
