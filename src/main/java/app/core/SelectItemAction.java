package app.core;

import java.util.List;
import kotlin.jvm.internal.Lambda;

/**
 * The memory screen's cancel button (kind 1): the selection is cleared and selection mode ends.
 */
public final class SelectItemAction extends Lambda implements NoArgFunction {
    public final List selection;
    public final MutableValueHolder selecting;
    public final int kind;

    public SelectItemAction(List selection, MutableValueHolder selecting, int kind) {
        super(0);
        this.selection = selection;
        this.selecting = selecting;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.selection.clear();
        this.selecting.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
