package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixnevia.zigap.model.contact.ContactsListResponse

/**
 * Pages of the user's contacts from the "contact" link: page n asks for from = n and to = the page
 * size. search narrows the list (null for all of it).
 */
class ContactPagingSource(
    private val contactRepository: ContactRepository,
    private val url: String,
    private val search: String?
) : PagingSource<Int, ContactsListResponse.ResponseContactsListItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContactsListResponse.ResponseContactsListItem> {
        val page = params.key ?: 1
        return try {
            val response = contactRepository.remoteDataSource.api.getContacts(url, search, page, params.loadSize)
            if (!response.isSuccessful) return LoadResult.Error(retrofit2.HttpException(response))
            val items = response.body().orEmpty()
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < params.loadSize) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ContactsListResponse.ResponseContactsListItem>): Int? = null
}
