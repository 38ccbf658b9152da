/*
 * Deletes a card through the repository's card API and updates the owner's observable state: a
 * successful response removes matching entries from the bank info list, while a failed response or
 * an exception sets an error message. The processing flag is cleared in every case.
 */
package app.core

class CardDeleter(private val owner: PaymentViewModel2, private val cardId: Int, completion: kotlin.coroutines.Continuation<*>? = null) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = delete()

    suspend fun delete() {
        try {
            val response =
                owner.repository.apiCard.card.deleteCard(cardId)
            if (response.isSuccessful()) {
                val newList =
                    owner.bankInfoList.value ?: arrayListOf()
                newList.removeAll { ItemFilter(cardId, 1).invoke(it) as Boolean }
                owner.bankInfoList.value = newList
            } else {
                owner.errorMessage.value = "امکان حذف این کارت وجود ندارد"
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that coroutine cancellation is not caught below and reported as a
            // connection error.
            throw e
        } catch (e: Exception) {
            owner.errorMessage.value = "خطا در برقراری ارتباط با سرور"
        } finally {
            owner.processingState.value = false
        }
    }
}
