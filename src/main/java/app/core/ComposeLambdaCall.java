/*
 * Captures the arguments of one composable call so the call can be replayed later with a new
 * composer. invoke ignores the value of its second argument, sets bit 0 of changed before passing
 * it to ComposeUtils.updateChanged, and calls jz0.l with the captured values in constructor order,
 * returning d12.a.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ComposeLambdaCall extends Lambda implements SuspendFunction2 {
    public final ComposeState content;
    public final boolean defaultSelectedIndexEnabled;
    public final DrawerStateHolder colors;
    public final boolean drawerState;
    public final long contentColor;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaultValue;

    public ComposeLambdaCall(ComposeState content, boolean isFabExpanded, DrawerStateHolder drawerState, boolean gesturesEnabled, long contentColor, Modifier2 modifier, int changed, int defaultValue) {
        super(2);
        this.content = content;
        // The field names do not match the constructor parameter names, so follow the constructor
        // order when changing the jz0.l call.
        this.defaultSelectedIndexEnabled = isFabExpanded;
        this.colors = drawerState;
        this.drawerState = gesturesEnabled;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        RH composer = (RH) o;
        ((Number) o1).intValue();
        int changedFlags = ComposeUtils.updateChanged(this.changed | 1);
        jz0.l(this.content, this.defaultSelectedIndexEnabled, this.colors, this.drawerState, this.contentColor, this.modifier, composer, changedFlags, this.defaultValue);
        return d12.a;
    }
}
