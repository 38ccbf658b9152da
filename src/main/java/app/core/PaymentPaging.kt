package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.order.Purchase
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * The subscription and order view models' helpers, under the names PaymentViewModel and
 * OrderViewModel call them by: paging's Pager and PagingConfig, Compose's mutableStateOf, and
 * their coroutines.
 */

/** Paging's PagingConfig with a page size. */
class PageSizeConfig(pageSize: Int) {
    @JvmField val config = PagingConfig(pageSize)
}

/** The paging source factory that a Pager calls for each new generation. */
class PagingFlowCoroutine(private val factory: () -> PagingSource<Int, *>, completion: kotlin.coroutines.Continuation<*>?) :
    () -> PagingSource<Int, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, Any> = factory() as PagingSource<Int, Any>
}

/** Paging's Pager: flow is the paged data. */
class PagerFlowBuilder(factory: () -> PagingSource<Int, Any>, initialKey: Int?, config: PageSizeConfig) {
    @JvmField val flow: Flow<PagingData<Any>> = Pager(config.config, initialKey, factory).flow
}

/** The subscription plans, paged from the userSubscriptions link. */
class PaymentPagingSourceFactory(private val viewModel: PaymentViewModel) : () -> PagingSource<Int, *> {
    override fun invoke(): PagingSource<Int, *> = PaymentPagingSource(viewModel.paymentRepository, viewModel.getSubscription())
}

object MutableStateFactory {
    @JvmStatic
    fun <T> createState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}

object StateMutationPolicy {
    @JvmField val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** PaymentViewModel.createOrder: the order screen's link for the chosen plan duration's order link. */
class CreateOrderCoroutine(private val viewModel: PaymentViewModel, private val link: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createOrderState.value = SuccessState(Link("getOrderDetail", link))
    }
}

/** OrderViewModel.verifyPurchase: each purchase's token is verified at the selected payment method. */
class VerifyPurchaseCoroutine(private val purchases: List<Purchase>, private val viewModel: OrderViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (purchase in purchases) viewModel.verifyPaymentLink(purchase.token)
    }
}
