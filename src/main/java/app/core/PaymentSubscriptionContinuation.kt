/*
 * Runs the payment subscription request and passes its first response to publishCall for the view
 * model's subscription state. The class wraps the same work as a coroutine body that takes a
 * scope.
 */
package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.flow.first

suspend fun PaymentSubscriptionContinuation(model: PaymentViewModel) {
	// The unchecked cast lets the state flow go where a MutableStateFlow<Any?> is expected.
	@Suppress("UNCHECKED_CAST")
	publishCall(model.subscriptionStateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>) {
		// first() suspends until the repository flow emits once, then cancels it.
		model.paymentRepository.subscribe(model.getSubscription()).first()
	}
}

/** PaymentViewModel.subscription's job. */
class PaymentSubscriptionContinuation(private val model: PaymentViewModel, completion: kotlin.coroutines.Continuation<*>?) :
	suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = PaymentSubscriptionContinuation(model)
}
