/*
 * Mutable pair of request id and chat id, both null by default.
 */
package com.ixnevia.zigap.model.attach_chat_id

import androidx.annotation.Keep

@Keep
data class ResponseChatId(
    var requestId : String?  = null,
    var chatId: String? = null
)
