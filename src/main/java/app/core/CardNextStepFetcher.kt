/*
 * Requests a card's next step and stores the body in nextStepChannel only when the response
 * succeeded and the body is non-null, otherwise passing details to r.
 */
package app.core

import io.sentry.android.core.r

private suspend fun PaymentViewModel2.fetchNextStep(cardId: String, stepId: Long) {
    try {
        val response = cardRepository.dataSource.apiCard.getNextStep(cardId, stepId)
        val body = response.body

        if (response.url.isSuccessful() && body != null) {
            nextStepChannel.value = body
        } else {
            r.c(
                "CardViewModel",
                "Failed to fetch next step: ${response.url.status}",
            )
        }
    } catch (e: Exception) {
        r.d("CardViewModel", "Error fetching next step", e)
    } finally {
        // In finally, so processingState is reset after success, failure or an exception.
        processingState.value = false
    }
}
