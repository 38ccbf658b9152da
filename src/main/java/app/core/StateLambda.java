/*
 * A two-argument lambda that holds the arguments of one SelectableOption call and, when invoked
 * with a composer and a number, makes that call again with them.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateLambda extends Lambda implements SuspendFunction2 {
    public final String text;
    public final boolean enabled;
    public final int maxLines;
    public final long timeoutMillis;
    public final Function0 content;
    public final int changedFlags;

    public StateLambda(String text, boolean enabled, int count, long timeout, Function0 onDismiss, int changedFlags) {
        super(2);
        this.text = text;
        this.enabled = enabled;
        this.maxLines = count;
        this.timeoutMillis = timeout;
        this.content = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        RH composer = (RH) p;
        ((Number) p2).intValue();
        // The number's value is unused; the stored flags with bit 0 set, where 0 becomes 1 for
        // example, pass through ComposeUtils.updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        {
            FilterComponentsKt.SelectableOption(this.text, this.enabled, this.maxLines, this.timeoutMillis, this.content, composer, changed);
        }
        return UnitValue.INSTANCE;
    }
}
