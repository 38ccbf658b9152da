package app.core

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.order.OrderApiResponse
import com.ixnevia.zigap.model.payment.RedirectBank
import com.ixnevia.zigap.ui.payment.order.OrderFragment
import com.ixnevia.zigap.ui.payment.order.PurchaseInfo
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/*
 * The order screen's parts that OrderFragment calls and no other file holds: its view-model
 * lazies (the producers of androidx's ViewModelLazy, under the R8 names and cases it uses), its
 * companion, its flows (bindFlow, the share events) and its Compose content.
 */

/** Case 8: the fragment itself is the view-model store owner. */
class StoreOwnerProvider(private val fragment: Fragment, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any = fragment
}

/** The owner a screen's view-model lazy holds (kotlin's Lazy, or the app's ValueHolder3 that createSpec gives). */
internal fun ownerValue(owner: Any): Any? = if (owner is ValueHolder3) owner.value else (owner as Lazy<*>).value

/**
 * The owner's view-model store (the even cases: 0, 8, 10, 12, 20, 24) and its creation extras (the odd
 * ones: 1, 9, 11, 13, 21, 25), as the screens' viewModels()/activityViewModels() ask for them.
 */
class ViewModelStoreLambda(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val store = ownerValue(owner) as ViewModelStoreOwner
        return if (kind % 2 == 0) store.viewModelStore
        else (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/** The owner's view-model factory, else the fragment's (Hilt's). */
class ChargeViewModelProvider(private val fragment: Fragment, private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        (ownerValue(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

class OrderCompanion

/**
 * OrderFragment.bindFlow's job: the bank redirect opens the gateway in a custom tab; a verify answer
 * (or its failure) opens the payment result. A purchase made in an app store is verified first.
 */
class BindFlowCoroutine(
    private val fragment: OrderFragment,
    private val purchaseInfo: PurchaseInfo?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        if (purchaseInfo != null) viewModel.verifyOrder(purchaseInfo.purchaseToken)
        viewModel._verifyStateflow.collectLatest { state ->
            val orderId = (viewModel._orderStateFlow.value as? SuccessState<*>)?.data.let { (it as? OrderApiResponse)?.id }
            when (state) {
                is SuccessState<*> -> when (val data = state.data) {
                    is RedirectBank -> data.url?.let {
                        CustomTabsIntent.Builder().build().launchUrl(fragment.requireContext(), Uri.parse(it))
                    }
                    else -> fragment.openPurchaseFragment(verifiedSuccess(data), orderId)
                }
                is ErrorState -> fragment.openPurchaseFragment(false, orderId)
            }
        }
    }

    /** A verify answer counts as paid only with an explicit "success": true. */
    private fun verifiedSuccess(data: Any?): Boolean =
        (data as? Map<*, *>)?.get("success") == true
}

/** OrderFragment's collector of the shared order events: an event fetches the order again. */
class OrderShareCollector(private val fragment: OrderFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = orderShareCollector(fragment)
}

class ShareCollectLambda(private val fragment: OrderFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        fragment.viewModel.order(fragment.arguments?.getString("getOrderDetail") ?: "")
    }
}

/** SwitchLambda's case 14: the order screen's pay button, by the selected payment method. */
fun orderPayAction(fragment: OrderFragment): () -> Unit = {
    val method = fragment.viewModel.selectedPaymentMethod
    when (method?.purchaseType) {
        "Inapp" -> fragment.requireActivity()
        "Bank" -> {
            val href = method.links?.firstOrNull { it.rel == "redirectbank" }?.href
            if (href != null) {
                // bindFlow(null) runs before the redirect starts.
                fragment.bindFlow(null)
                fragment.viewModel.redirectToBank(href)
            }
        }
        else -> ToastHelper.showToast(
            fragment.requireContext(),
            AppGlobals.languages["payment_type_error"]?.value ?: fragment.getString(R.string.payment_type_error)
        )
    }
}

/** The order: its product, price, tax and total (OrderComposables.OrderContent), the payment methods to choose from, and pay. */
@Composable
fun OrderScreen(fragment: OrderFragment) {
    val viewModel = fragment.viewModel
    // Opaque, as the order screen is put over the plans screen.
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OrderComposables.OrderContent(viewModel)
        OrderPayment(fragment, viewModel)
    }
}

/** Once the order is shown: its payment methods to choose from, and pay. */
@Composable
private fun OrderPayment(fragment: OrderFragment, viewModel: OrderViewModel) {
    val state by viewModel._orderStateFlow.collectAsState()
    val s = state
    if (s is SuccessState<*>) {
        val order = s.data as OrderApiResponse
        // PaymentMethodSelector sets the view model's method and keeps its title here.
        val selectedTitle = remember { p01(viewModel.selectedPaymentMethod?.let { it.title.toString() }) }
        order.paymentMethods?.forEach { method ->
            Row(
                Modifier.fillMaxWidth().clickable { PaymentMethodSelector(viewModel, method, selectedTitle, 0).invoke() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selectedTitle.value == method.title.toString(), onClick = null)
                Text(method.title ?: "")
            }
        }
        Button(onClick = orderPayAction(fragment), enabled = selectedTitle.value != null, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.order_pay))
        }
    }
}

/** The order's state: loading, the failure, or its product, price, tax and total. */
@Composable
internal fun OrderDetails(state: Any?) {
    when (val s = state) {
        is Loading -> CircularProgressIndicator()
        is ErrorState -> Text(s.error.message ?: stringResource(R.string.payment_failed), color = Color(0xFFC62828))
        is SuccessState<*> -> {
            val order = s.data as OrderApiResponse
            Text(order.sku ?: "")
            Text(stringResource(R.string.order_price, order.price))
            Text(stringResource(R.string.order_tax, order.tax))
            Text(stringResource(R.string.order_total, order.totalPrice))
        }
    }
}
