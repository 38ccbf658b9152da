package app.core;

import com.ixnevia.zigap.ui.memory.MemoryViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback on the memory screen's view model, by kind. Kind 1 (the tag row's onTagSelected) selects the tapped tag.
 */
public final class MemoryViewModelCallback extends Lambda implements Function1 {
    public final MemoryViewModel viewModel;
    public final int kind;

    public MemoryViewModelCallback(MemoryViewModel viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tag) {
        this.viewModel.selectTag((String) tag);
        return UnitValue.INSTANCE;
    }
}
