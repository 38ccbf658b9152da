package unnamed;

import androidx.compose.runtime.Composer;

import app.core.ComposeUtils;
import app.core.LambdaBase;
import app.core.MiscUtils;
import app.core.SuspendFunction2;
import app.core.UnitValue;


/**
 * Restarts MiscUtils.PaginationButton with its click, enabled and selected (the composer and changed
 * flags). The first commit's left-out ComposableWrapper holds the same as its variant 2.
 */
public final class ButtonRestartLambda extends LambdaBase implements SuspendFunction2 {
    public final app.core.Zh0 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int kind;

    public ButtonRestartLambda(app.core.Zh0 onClick, boolean enabled, boolean selected, int changed, int kind) {
        super(2);
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        MiscUtils.PaginationButton(onClick, enabled, selected, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
