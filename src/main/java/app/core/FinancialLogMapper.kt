package app.core

import com.ixnevia.zigap.model.chat.SseHistoryResponse

class FinancialLogMapper(
    private val repository: ChatStreamManager,
    private val packetId: String
) {
    suspend fun map() {
        // A parse or send failure becomes an error state on the same event channel.
        try {
            val financialHistory = ChatStreamManager.parseChatHistory(repository, packetId)
            repository.eventFlow.send(
                SuccessState(
                    SseHistoryResponse(
                        financialHistory,
                        true
                    )
                )
            )
        } catch (e: Exception) {
            repository.eventFlow.send(ErrorState(AppException("Failed to map financial packet logs", e)))
        }
    }
}
