/*
 * Parses the chat history for one packet id and publishes it on the client's event flow as a
 * success state, turning any parsing exception into an error state instead of throwing.
 */
package app.core

import com.ixnevia.zigap.model.chat.SseHistoryResponse

class FinancialLogMapper(
    private val repository: SseClient,
    private val packetId: String
) {
    suspend fun map() {
        try {
            val financialHistory = repository.parseChatHistory(packetId)
            repository.eventFlow.emit(
                SuccessState(
                    SseHistoryResponse(
                        financialHistory,
                        true
                    )
                )
            )
        } catch (e: Exception) {
            repository.eventFlow.emit(ErrorState(AppException("Failed to map financial packet logs", e)))
        }
    }
}
