/*
 * Builds the plan picker in Compose. A PlansPresenter collects paging data from the view model
 * into a plain state list, and the screen draws every loaded plan. A tap on a plan fetches its
 * durations into a map keyed by plan id. A tap on a duration asks the view model to create the
 * order and then reports the duration's id to the caller. The presenter, the plan list and the
 * durations map are remembered, so they survive recomposition but not leaving the screen.
 */
package com.ixnevia.zigap.ui.payment.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.core.PaymentComposable
import com.ixnevia.zigap.model.payment.Payment
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The plans screen (PaymentFragment's content): the plans the server offers, paged from the
 * userSubscriptions link; a plan shows its durations (its planDurations link, else the screen's), and
 * a duration's buy creates its order (PaymentViewModel.createOrder with the duration's
 * getOrderDetail link), which the fragment then opens.
 */
@Composable
fun PaymentSelection(viewModel: PaymentViewModel, navigateBack: () -> Unit, onCreateOrder: (String) -> Unit) {
    val plans = remember { mutableStateOf(emptyList<Payment.Data>()) }
    val presenter = remember { PlansPresenter(plans) }
    val durations = remember { mutableStateMapOf<String, List<Payment.Data>>() }
    val scope = rememberCoroutineScope()
    // The effect is keyed on the view model, so collection restarts only if a different view model
    // is passed. collectLatest drops the previous PagingData when a new one is emitted, and
    // collectFrom then presents the newer one.
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.productList as kotlinx.coroutines.flow.Flow<PagingData<Payment.Data>>).collectLatest { presenter.collectFrom(it) }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = navigateBack) { Text("→") }
            Text("خرید اشتراک")
        }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            plans.value.forEachIndexed { index, plan ->
                presenter.get(index) // tells the pager how far the list is read, as a paged list does
                Column(Modifier.fillMaxWidth().clickable {
                    val link = plan.links?.firstOrNull { it.rel == "planDurations" }?.href ?: viewModel.planDurations
                    scope.launch {
                        // Only the first emission of subscribe is taken. A failure stores an empty
                        // list, so the plan shows no durations rather than an error. Each tap
                        // fetches again and overwrites that plan's entry, which recomposes the
                        // durations under it.
                        durations[plan.id ?: ""] = runCatching { viewModel.paymentRepository.subscribe(link).first() }.getOrDefault(emptyList())
                    }
                }.padding(vertical = 12.dp)) {
                    Text(plan.title ?: "")
                    Text("${plan.price ?: ""} · ${plan.description ?: ""}")
                    durations[plan.id ?: ""]?.forEach { duration ->
                        PaymentComposable(duration) {
                            // A duration without a getOrderDetail link does nothing when bought.
                            // Otherwise the order is requested first, and then the caller is told
                            // the duration's id.
                            duration.links?.firstOrNull { it.rel == "getOrderDetail" }?.href?.let {
                                viewModel.createOrder(it)
                                onCreateOrder(duration.id ?: "")
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Paging's presenter for the plans: once the pages change, the screen shows the list they hold. */
private class PlansPresenter(private val plans: MutableState<List<Payment.Data>>) : PagingDataPresenter<Payment.Data>() {
    init {
        // snapshot() holds the loaded items of every page, so each update replaces the whole list
        // and the screen recomposes from it.
        addOnPagesUpdatedListener { plans.value = snapshot().items }
    }

    /**
     * Item-level events are ignored, because the pages-updated listener alone keeps the list
     * current.
     */
    override suspend fun presentPagingDataEvent(event: PagingDataEvent<Payment.Data>) {}
}
