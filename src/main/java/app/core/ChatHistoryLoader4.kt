/*
 * Loads one page of chat sessions on the IO dispatcher and publishes either the accumulated
 * session list or an error through _chatSessionListStateFlow, resetting isChatHistoryLoading when
 * the load ends.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

private suspend fun MainViewModel.loadChatHistory() {
    try {
        sessionsRepository.getChatSessions(
            pageNumber = chatHistoryPageNumber,
            pageSize = CHAT_HISTORY_PAGE_SIZE
        ).flowOn(Dispatchers.IO)
            .catch {
                _chatSessionListStateFlow.value = Resource.Error(it)
            }.collect {
                if (it is SuccessHttp) {
                    // mapNotNull drops sessions that toChatSession cannot convert, so a page may
                    // add fewer items than it received.
                    val chatSessions = it.value.mapNotNull {
                        it.toChatSession()
                    }
                    // apply mutates allChatSessions in place, so each page extends the same list
                    // instead of replacing it.
                    _chatSessionListStateFlow.value = Resource.Success(allChatSessions.apply {
                        addAll(chatSessions)
                    })
                } else if (it is ErrorHttp) {
                    _chatSessionListStateFlow.value =
                        Resource.Error(Exception(it.throwable))
                }
            }
    } catch (e: Exception) {
        isChatHistoryLoading = false
        _chatSessionListStateFlow.value = Resource.Error(e)
    } finally {
        isChatHistoryLoading = false
    }
}
