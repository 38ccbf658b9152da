/*
 * A two-argument callback that renders a label and a list of items with an action callback and a
 * modifier, picking the renderer by its kind field. Both branches pass the same captured
 * arguments, take the composer from the first argument and return Unit.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class LambdaContentBridge extends Lambda implements SuspendFunction2 {
    public final String label;
    public final List items;
    public final OneArgFunction onAction;
    public final Matcher2 modifier;
    public final int changedFlags;
    public final int extraFlags;
    public final int kind;

    public LambdaContentBridge(String str, List list, OneArgFunction function1, Matcher2 matcher2, int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.label = str;
        this.items = list;
        this.onAction = function1;
        this.modifier = matcher2;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls ChatMessageView.MarkdownContent, and every other kind calls
        // ChatMessageKt.renderMarkdown.
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                ((Number) obj2).intValue();
                ChatMessageView.MarkdownContent(this.label, this.items, this.onAction, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                ChatMessageKt.renderMarkdown(this.label, this.items, this.onAction, this.modifier, composer2, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
        }
    }
}
