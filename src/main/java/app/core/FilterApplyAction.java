package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The filter panel's apply button (FilterPanelContent, kind 1): hands the filter being edited to
 * the apply callback.
 */
public final class FilterApplyAction extends Lambda implements Function0 {
    public final Function1 onApply;
    public final MutableState filterState;
    public final int kind;

    public FilterApplyAction(Function1 onApply, MutableState filterState, int kind) {
        super(0);
        this.onApply = onApply;
        this.filterState = filterState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onApply.invoke(filterState.getValue());
        return UnitValue.INSTANCE;
    }
}
