package app.core

import com.ixnevia.zigap.model.chat.Chat
import kotlinx.coroutines.flow.collectLatest

suspend fun ChatItemHolder.ChatProductLoader(chatBotMessage: Chat) {
    // A missing page number defaults to the first page.
    val pageNumber = chatBotMessage.pageNumber ?: 1
    val productFlow = mainViewModel?.getProduct(
        chatBotMessage.searchProductUrl.toString(),
        pageNumber
    ) ?: return

    // collectLatest cancels an unfinished action when a new value arrives.
    productFlow.collectLatest {
        action(chatBotMessage, it)
    }
}
