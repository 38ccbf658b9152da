/*
 * Fetches the current page of cards, merges them into the posted list sorted by id, then advances
 * the page or sets isLastPage. loadingState is set to false whatever the outcome.
 */
package app.core

import io.sentry.android.core.r

suspend fun PaymentViewModel2.fetchCards(refresh: Boolean) {
    try {
        val response = repository.apiCard.service.getCards(refresh, currentPage, pageSize)

        if (response.isSuccessful) {
            response.body()?.let { body ->
                if (body.success) {
                    val newItems = body.data ?: emptyList()
                    // The current list is extended in place, then posted in sorted order
                    val currentList = bankInfoList.value ?: mutableListOf()
                    currentList.addAll(newItems)
                    bankInfoList.postValue(currentList.sortedBy { it.id }.toMutableList())

                    // For example, currentPage 2 of 3 with items moves to 3. An empty page stops
                    // paging early. A failed response changes neither value.
                    if (currentPage < (body.totalPages) && newItems.isNotEmpty()) {
                        currentPage++
                    } else {
                        isLastPage = true
                    }
                }
            }
        }
    } catch (e: Exception) {
        r.d("CardViewModel", "Error fetching cards", e)
    } finally {
        loadingState.postValue(false)
    }
}
