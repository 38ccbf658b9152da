package app.core

class CardDeleter(private val owner: PaymentViewModel2, private val cardId: Int) {
    suspend fun delete() {
        try {
            val response =
                owner.repository.apiCard.api.deleteCard(cardId)
            if (response.result.isSuccessful()) {
                val newList =
                    owner.bankInfoList.value ?: arrayListOf()
                newList.removeAll(ItemFilter(cardId, 1))
                owner.bankInfoList.value = newList
            } else {
                owner.errorMessage.value = "امکان حذف این کارت وجود ندارد"
            }
        } catch (e: Exception) {
            owner.errorMessage.value = "خطا در برقراری ارتباط با سرور"
        } finally {
            // Runs after success, server refusal and exception alike, so the processing flag is
            // always cleared.
            owner.processingState.value = false
        }
    }
}
