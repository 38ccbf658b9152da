/*
 * Sends a card update and, on success, posts a success message and patches the local card list.
 * The edited card gets its new name and default flag, and when it becomes the default every other
 * card loses the flag. The list is then re-sorted with `Q6(16)` and published. A failed response
 * publishes the error body text, an exception publishes a generic message, and `processingState`
 * is always reset to false afterwards.
 */
package app.core

import com.ixnevia.zigap.model.card.CardDto
import com.ixnevia.zigap.model.card.UpdateCardRequest

@Suppress("UNCHECKED_CAST")
internal suspend fun PaymentViewModel2.updateCardCoroutine(cardId: Int, isDefault: Boolean, cardName: String) {
    try {
        try {
            val response = repository.apiCard.apiCard.updateCard(cardId, UpdateCardRequest(isDefault, cardName)) as cu1
            if (response.a.d()) {
                successMessage.f("کارت با موفقیت بروزرسانی شد")
                val currentList: MutableList<CardDto> = (bankInfoList.d() as MutableList<CardDto>?) ?: ArrayList()
                    // جستجوی کارت ویرایش شده در لیست و به‌روزرسانی محلی
                    val index = currentList.indexOfFirst { it.id == cardId }
                    // If the card is not in the list, or the list is null, nothing is published
                    // even though the success message was already sent.
                    if (index != -1) {
                        // اگر کارت جدید به‌عنوان پیش‌فرض تنظیم شده، بقیه کارت‌ها Default آن‌ها را false کن
                        if (isDefault) {
                            for (i in currentList.indices) {
                                val card = currentList[i]
                                if (card.id != cardId && card.isDefault) {
                                    currentList[i] = card.copy(isDefault = false)
                                }
                            }
                        }
                        currentList[index] = currentList[index].copy(cardName = cardName, isDefault = isDefault)
                        bankInfoList.f(currentList.sortedWith(Q6(16)).toMutableList())
                    }
            } else {
                val errorBody = response.c
                // With no error body, null is published as the error message.
                val errorText = if (errorBody != null) errorBody.h() else null
                errorMessage.f(errorText)
            }
        } catch (e: Exception) {
            errorMessage.f("خطا در برقراری ارتباط با سرور")
            io.sentry.android.core.r.d("CardViewModel", "Update card failed", e)
        }
    } finally {
        processingState.f(false)
    }
}
