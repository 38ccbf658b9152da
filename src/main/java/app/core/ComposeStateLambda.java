/*
 * A two-argument callback that calls ComposeHelpersKt.compose again with the owner, modifier,
 * duration and flags captured at construction, taking the composer from its first argument.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ComposeStateLambda extends Lambda implements SuspendFunction2 {
    public final ComposeState owner;
    public final Matcher2 modifier;
    public final long durationMillis;
    public final int changedFlags;
    public final int extraFlags;

    public ComposeStateLambda(
            ComposeState composeState,
            Matcher2 matcher2,
            long duration,
            int i,
            int i2) {
        super(2);
        this.owner = composeState;
        this.modifier = matcher2;
        this.durationMillis = duration;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        ComposeHelpersKt.compose(
                this.owner,
                this.modifier,
                this.durationMillis,
                composer,
                ComposeUtils.updateChangedFlags(this.changedFlags | 1),
                this.extraFlags);
        return UnitValue.INSTANCE;
    }
}
