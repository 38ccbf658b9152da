package app.core

import com.ixnevia.zigap.model.card.AddCardRequest
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Adds a card, then reloads the first page of cards and hands the new card on to [onCardAdded].
 */
suspend fun PaymentViewModel2.submitCard(
  cardNumber: String,
  holderName: String?,
  itemId: Long
) {
  // Set once the new card has been handed on, so processing is not ended here
  var handedOff = false
  try {
    // A missing holder name is sent as an empty string.
    val request = AddCardRequest(cardNumber, holderName ?: "")

    val result = repository.apiCard.card.addCard(request)

    if (!result.rawResponse.isSuccessful()) {
      errorMessage.value = result.errorBody?.readText()
    } else {
      val cardsResult = repository.apiCard.card.getCards(true, 1, pageSize)
      val res = cardsResult.body as com.ixnevia.zigap.model.card.CardResponse?
      if (cardsResult.rawResponse.isSuccessful() && res != null && res.success) {
        val cards = res.data ?: emptyList()
        bankInfoList.value = cards.sortedByDescending { it.id }.toMutableList()

        // Page 1 has just been loaded, so paging resumes at 2; a single total page makes this the
        // last page.
        currentPage = 2
        isLastPage = currentPage > res.totalPages

        // The card is matched by number in the unsorted response, not in the sorted copy.
        val newCard = cards.find { it.cardNumber == cardNumber }
        if (newCard != null) {
          cardAdded.value = true
          onCardAdded(itemId, cardNumber, newCard.id)
          handedOff = true
          return
        } else {
          cardAdded.value = true
          successMessage.value = "کارت با موفقیت ثبت شد"
        }
      } else {
        // The add already succeeded, so a failed reload still reports success.
        cardAdded.value = true
        successMessage.value = "کارت با موفقیت ثبت شد"
      }
    }
  } catch (e: Exception) {
    // If onCardAdded throws, handedOff is still false and finally ends processing.
    errorMessage.value = "خطا در برقراری ارتباط با سرور"
    SentryLogcatAdapter.e("CardViewModel", "Submission chain failed", e)
  } finally {
    if (!handedOff) processingState.value = false
  }
}
