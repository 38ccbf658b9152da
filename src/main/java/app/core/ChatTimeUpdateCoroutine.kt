/*
 * Finds the first chat whose id or clientRequestId equals the server reply's requestId and stamps
 * it with the server time. The time is parsed as "MM/dd/yyyy HH:mm:ss", rewritten into
 * createdOn.raw as "yyyy-MM-dd'T'HH:mm:ss", and stored as epoch millis in chat.time. The row is
 * then redrawn on the main dispatcher, and the scan stops. Only the first match is updated.
 */
package app.core

import com.ixnevia.zigap.model.servertime.ResponseServerTime
import java.text.SimpleDateFormat

internal suspend fun ChatAdapter2.updateChatTime(serverTime: ResponseServerTime) {
        if (chats.isNotEmpty()) {
            // Counts from 1 because ChatTimeBroadcast subtracts 1. For example, the third chat
            // gives index 3 and notifyItemChanged(2).
            for (index in 1..chats.size) {
                val chat = chats[index - 1]
                if (serverTime.requestId == chat.id || serverTime.requestId == chat.clientRequestId) {
                    // A null time leaves the chat's fields untouched, but the row is still
                    // redrawn.
                    serverTime.time?.let { time ->
                        chat.createdOn?.raw = SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(time)?.let {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(
                                it
                            )
                        }

                        // Parses the string again in the default time zone for millis. An
                        // unparseable string throws ParseException out of this function.
                        SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(time)?.let {
                            chat.time = it.time
                        }
                    }


                    // Suspends until the main-thread notify finishes, before breaking out.
                    kotlinx.coroutines.withContext(
                        kotlinx.coroutines.Dispatchers.Main,
                        ChatTimeBroadcast(this, index, null)
                    )
                    break
                }
            }
        }
    }

/** Sets the server's time on the chat it names (updateChatTime). */
class ChatTimeUpdateCoroutine(
    private val adapter: ChatAdapter2, private val serverTime: ResponseServerTime, completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = adapter.updateChatTime(serverTime)
}

/** Redraws the row whose time was set; index is 1-based, as updateChatTime counts. */
class ChatTimeBroadcast(private val adapter: ChatAdapter2, private val index: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = adapter.notifyItemChanged(index - 1)
}
