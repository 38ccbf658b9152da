/*
 * Fetches bank info for a card number through a PaymentViewModel2 taken from the fragment's host
 * store, caches it in pendingMap by card number, then passes it to the callback.
 */
package app.core

import com.ixnevia.zigap.model.card.BankInfoResponse
import kotlin.coroutines.cancellation.CancellationException

private suspend fun BankInfoLoadContinuation(
    fragment: ChatAdapter2,
    cardNumber: String,
    callback: DrawLambda
) {
    // Any failure other than cancellation, including the view-model lookup, reports null to the callback.
    var bankInfoResponse: BankInfoResponse? = null
    try {
        val owner = fragment.host
        val viewModelStore = owner.viewModelStore
        val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
        val provider = ModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val modelClass = PaymentViewModel2::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key the default provider uses, so the activity's existing instance is shared
        val viewModel = provider.get(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
        ) as PaymentViewModel2
        // A null response is stored under the card number too.
        bankInfoResponse = viewModel.fetchBankInfo(cardNumber) as BankInfoResponse?
        fragment.pendingMap[cardNumber] = bankInfoResponse
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so the callback is never invoked for a cancelled load.
        throw e
    } catch (e: Exception) {
        callback.invoke(null)
        return
    }
    // Reached only on success; the callback runs outside the try, so an exception it throws
    // propagates.
    callback.invoke(bankInfoResponse)
}
