package app.core

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixnevia.zigap.model.subscriptionHistory.FilterState
import kotlinx.coroutines.flow.Flow

/** The paged payment history, one PaymentHistoryPagingSource per filter. */
class PaymentHistoryRepository(@JvmField val apiService: SubscriptionHistoryApi) {

    fun getSubscriptionHistory(filter: FilterState): Flow<PagingData<Any>> =
        Pager(PagingConfig(pageSize = 10)) { PaymentHistoryPagingSource(this, filter) }.flow
}

/** Dates of the history filter as the server takes them: the start or the end of the given day. */
object DateFormatter {
    @JvmStatic
    fun format(date: String?, endOfDay: Boolean): String? =
        date?.takeIf { it.isNotBlank() }?.let { it.substringBefore('T') + if (endOfDay) "T23:59:59" else "T00:00:00" }
}
