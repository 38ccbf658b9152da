/*
 * Checks a card's status through the view model's status API and reports the outcome through its
 * state holders: a message, the selected card in bankInfoList, cardResultState and an optional
 * next step. Every path ends by clearing processingState.
 */
package app.core

import com.ixnevia.zigap.model.card.CardDto
import com.ixnevia.zigap.model.card.CardStatusResponse

private suspend fun CardStatusContinuation(
    cardViewModel: PaymentViewModel2,
    cardId: Long,
    cardNumber: String,
    cardIndex: Int
) {
    val errorText = "خطا در تایید وضعیت کارت"

    try {
        val statusResult = cardViewModel.repository.apiCard.statusApi.checkStatus(
            cardNumber, cardId
        )
        if (!statusResult.result.isSuccess()) {
            cardViewModel.messageState.value = errorText
            return
        }

        val response = statusResult.body as CardStatusResponse?
        if (response == null) {
            cardViewModel.messageState.value = errorText
            return
        }

        // A missing list starts empty, so indexOfFirst returns -1 and nothing is written back.
        val list = cardViewModel.bankInfoList.value as MutableList<CardDto>? ?: mutableListOf()
        // Matches the card's id against cardIndex, not cardId; with no match the list is left
        // unchanged.
        val index = list.indexOfFirst { it.id == cardIndex }
        if (index != -1) {
            list[index] = list[index].copy(isSelected = true)
            // Sorting by isSelected puts unselected cards first, as false orders before true:
            // selecting A in [A, B] gives [B, A].
            cardViewModel.bankInfoList.value = list.sortedBy { it.isSelected }.toMutableList()
        }

        cardViewModel.cardResultState.value = OptionalHolder(cardNumber, response)

        if (response.isSuccess) {
            cardViewModel.messageState.value = response.message
                ?: "کارت با موفقیت فعال و ثبت شد"
            // A blank or missing nextStep skips onNextStep.
            response.nextStep?.takeIf { it.isNotBlank() }?.let {
                cardViewModel.onNextStep(cardId, it)
            }
        } else {
            cardViewModel.messageState.value = response.message
                ?: errorText
        }

    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        io.sentry.android.core.r.d("CardViewModel", "Get status of card failed", e)
        cardViewModel.messageState.value = errorText
    } finally {
        cardViewModel.processingState.value = false
    }
}
