/*
 * Applies a server timestamp to the first chat whose id or client request id matches the response,
 * rewriting its created-on text and epoch time, then redraws that row on the main thread.
 */
package app.core

import com.ixnevia.zigap.model.servertime.ResponseServerTime
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatAdapter.updateChatTime(chatTime: ResponseServerTime) {
    for (i in 1..chats.size) {
        val chat = chats[i - 1]
        // A chat matches on either its server id or its client request id.
        if (chatTime.requestId != chat.id && chatTime.requestId != chat.clientRequestId) {
            continue
        }
        val chatTimeStr = chatTime.time
        if (chatTimeStr != null) {
            chat.createdOn?.let { createdOn ->
                val date = SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(chatTimeStr)
                val formatted = date?.let { dt ->
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(dt)
                }
                createdOn.raw = formatted
            }
            val parsedTime = SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(chatTimeStr)
            if (parsedTime != null) {
                // The stored time is milliseconds since the epoch, taken from the parsed Date.
                chat.time = parsedTime.time
            }
        }
        // The row is redrawn even when the response carries no time.
        withContext(Dispatchers.Main) {
            // The notified position is i - 1, the same list index used above.
            notifyItemChanged(i - 1)
        }
        // Only the first matching chat is updated.
        break
    }
}
