package app.core

import androidx.lifecycle.ViewModelProvider
import com.ixnevia.zigap.model.card.BankInfoResponse
import io.sentry.android.core.r
import kotlin.coroutines.cancellation.CancellationException

suspend fun ChatAdapter2.loadBankInfo(bankKey: String, callback: (BankInfoResponse?) -> Unit) {
    var fetched = false
    try {
        // Get the PaymentViewModel to fetch bank info directly
        val viewModel = this.host.let { activity ->
            ViewModelProvider(activity)[PaymentViewModel2::class.java]
        }

        // ViewModelProvider returns the host's existing PaymentViewModel2 if one was already
        // created.
        val response = viewModel.fetchBankInfo(bankKey)

        // Cache the result
        pendingMap[bankKey] = response

        fetched = true
        callback(response)

    } catch (e: Exception) {
        // Exceptions thrown by the callback itself, and cancellation, are rethrown without a null call.
        if (e is CancellationException || fetched) throw e
        r.d("ChatAdapter", "Failed directly retrieving bank information", e)
        callback(null)
    }
}
