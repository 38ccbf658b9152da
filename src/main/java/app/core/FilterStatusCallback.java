package app.core;

import androidx.compose.runtime.MutableState;

import com.ixnevia.zigap.model.subscriptionHistory.FilterState;
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The subscription history's filter panel apply (FilterSheetLambda case 2, kind 0): the view model
 * takes the new filter and the panel's shown state is cleared, as the panel's reset does.
 */
public final class FilterStatusCallback extends Lambda implements Function1 {
    public final SubscriptionHistoryViewModel viewModel;
    public final int kind;
    public final MutableState shown;

    public FilterStatusCallback(SubscriptionHistoryViewModel viewModel, int kind, MutableState shown) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
        this.shown = shown;
    }

    @Override
    public Object invoke(Object filter) {
        viewModel.updateFilters((FilterState) filter);
        shown.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
