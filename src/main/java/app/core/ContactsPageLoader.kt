/*
 * Pages contacts for the Paging library, asking the API for pages of ten under one link and
 * optional search query, numbered from 1.
 */
package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixnevia.zigap.model.contact.ContactsListResponse

class ContactsPageLoader(
    private val contactRepository: ContactRepository,
    private val link: String,
    private val searchQuery: String?
) : PagingSource<Int, ContactsListResponse>() {

    override fun getRefreshKey(state: PagingState<Int, ContactsListResponse>): Int? {
        return state.anchorPosition?.let { anchor ->
            val anchorPage = state.closestPageToPosition(anchor)
            // Refresh restarts at the anchor's page: prevKey 2 gives page 3; with no prevKey,
            // nextKey 2 gives page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContactsListResponse> {
        val page = params.key?: 1
        val size = 10

        return try {
            val response = contactRepository.apiContactImpl.api.getContacts(link,searchQuery,page, size)

            val itemList = mutableListOf<ContactsListResponse>()
            itemList.addAll(response.data?: emptyList())

            // Page 1 has no previous key, and an empty page ends forward loading.
            LoadResult.Page(
                data = itemList,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (itemList.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // A failed request becomes an error result for Paging to show, not a crash.
            LoadResult.Error(e)
        }
    }
}
