/*
 * Content lambda for a LazyColumn: it adds one row per entry of items, using IndexedListAction and
 * a PaymentDropdown wrapped in ComposableAction. It then reads the current load states from
 * uiState to decide whether to run a PaymentRetryAction bound to the same list scope.
 */
package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaymentListBuilder extends Lambda implements Function1 {
    public final List items;
    public final UiStateHolder uiState;
    public final RetryHandler onRetry;
    public final PaymentViewModel viewModel;

    public PaymentListBuilder(List items, UiStateHolder uiState, RetryHandler onRetry, PaymentViewModel viewModel) {
        super(1);
        this.items = items;
        this.uiState = uiState;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        var lazyListScope = (LazyListScope) obj;
        Intrinsics.checkParameterIsNotNull(lazyListScope, "$this$LazyColumn");

        var listItems = items;
        int count = listItems.size();
        var itemFactory = new IndexedListAction(8, listItems);
        var itemContent = new PaymentDropdown(listItems, onRetry, viewModel, 1);
        // The row count is the list size at the moment of the call, and no row keys are supplied.
        lazyListScope.items(count, null, itemFactory, new ComposableAction(-632812321, true, itemContent));

        var triggerAction = new PaymentRetryAction(28, lazyListScope);
        var state = uiState;
        Intrinsics.checkParameterIsNotNull(state, "<this>");

        var sharedFlow = state.loadStates;
        var loadState = ((LoadStates) sharedFlow.getValue()).appendState;
        if (loadState instanceof LoadStateError) {
            var error = ((LoadStateError) loadState).error;
            Intrinsics.checkParameterIsNotNull(error, "it");
        } else {
            boolean loading = loadState instanceof LoadStateLoading;
        }

        // Only the refresh state leads to an action: while it is LoadStateLoading the retry action
        // is invoked, and an error state only gets a null check.
        loadState = ((LoadStates) sharedFlow.getValue()).refreshState;
        if (loadState instanceof LoadStateError) {
            var error = ((LoadStateError) loadState).error;
            Intrinsics.checkParameterIsNotNull(error, "it");
        } else if (loadState instanceof LoadStateLoading) {
            triggerAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
