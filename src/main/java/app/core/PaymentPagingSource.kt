/*
 * Pages payment records from the repository's remote service for a fixed link, ten per request,
 * numbering pages from 1.
 */
package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixnevia.zigap.model.payment.Payment

class PaymentPagingSource(
    private val repository: PaymentRepository,
    private val link: String
) : PagingSource<Int, Payment.Data>() {
    override fun getRefreshKey(state: PagingState<Int, Payment.Data>): Int? {
        // Uses the page nearest the anchor and derives a key from its neighbours, e.g. prevKey 3
        // gives 4; null without an anchor.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Payment.Data> = loadPage(params)

    /** The body of load, which its compiled continuation (`PagingCollector`) resumes. */
    suspend fun loadPage(params: LoadParams<Int>?): LoadResult<Int, Payment.Data> {
        return try {
            // A missing params or key loads page 1.
            val page = params?.key ?: 1
            val results = repository.remoteSource.service.fetch(link, page, 10)
            val data = results.body()?.data ?: emptyList()

            LoadResult.Page(
                data = ArrayList<Payment.Data>().apply {
                    addAll(data)
                },
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
