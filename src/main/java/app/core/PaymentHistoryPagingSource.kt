/*
 * Pages payment history from the API, filtered by type, status and date range. Keys are 1-based
 * page numbers. Each load formats the dates, asks for the page with loadSize items, and turns a
 * successful body into a Page. Any other outcome becomes an Error.
 */
package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixnevia.zigap.model.subscriptionHistory.FilterState

class PaymentHistoryPagingSource(
    private val repository: PaymentHistoryRepository,
    private val filterState: FilterState
) : PagingSource<Int, Any>() {

    /**
     * Example: if the anchor's page has prevKey 2, the refresh starts at 3. If it is the first
     * page (prevKey null) with nextKey 2, the refresh starts at 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key, as on the initial load, starts at page 1.
            val page = params.key ?: 1
            val startDate = DateFormatter.format(filterState.fromDate, false)
            val endDate = DateFormatter.format(filterState.toDate, true)

            val typeValue = filterState.transactionType?.value
            val statusValue = filterState.transactionStatus?.value

            val apiResult = repository.apiService.getPaymentHistory(
                type = typeValue,
                status = statusValue,
                from = startDate,
                to = endDate,
                page = page,
                pageSize = params.loadSize
            )

            val response = apiResult.body()
            // A null body or a success flag that is null or false counts as failure, even with an
            // HTTP success code.
            if (apiResult.isSuccessful && response != null && response.success == true) {
                val data = response.data ?: emptyList()
                val nextPage = response.nextPage
                val currentPage = page
                // A missing totalPages becomes 0, which makes currentPage >= totalPages true, so
                // paging stops after this page.
                val totalPages = response.totalPages ?: 0

                // Example: page 2 with nextPage 3 and totalPages 5 gives prevKey 1 and nextKey 3.
                // Page 5 of 5 gives nextKey null.
                LoadResult.Page(
                    data = data,
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = if (nextPage == null || nextPage == 0 || currentPage >= totalPages) null else nextPage
                )

            } else {
                LoadResult.Error(Exception("API Error: ${apiResult.code()}"))
            }
        } catch (e: Exception) {
            // Thrown failures, such as network errors, are reported to the pager as Error instead
            // of propagating.
            LoadResult.Error(e)
        }
    }
}
