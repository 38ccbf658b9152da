package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel

suspend fun PaymentSubscriptionContinuation(model: PaymentViewModel) {
	(model.subscriptionStateFlow as MutableStateHolder<Any?>).value = Loading
	val subscriptionFlow = model.paymentRepository.subscribe(model.getSubscription())
	val errorHandler = PaymentErrorContinuation(model, null, 1)
	val handledFlow = RetryFlow(subscriptionFlow, errorHandler, 0)
	handledFlow.collect(PaymentStateCollector(model, 1))
}
