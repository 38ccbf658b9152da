package app.core

import com.ixnevia.zigap.model.servertime.ResponseServerTime
import java.text.SimpleDateFormat

internal suspend fun ChatAdapter2.updateChatTime(serverTime: ResponseServerTime) {
        if (chats.isNotEmpty()) {
            // index is 1-based, so chats[index - 1] is read, and the same 1-based index is passed
            // to ChatTimeBroadcast.
            for (index in 1..chats.size) {
                val chat = chats[index - 1]
                // A chat matches on either its id or its client request id; break stops after the
                // first match.
                if (serverTime.requestId == chat.id || serverTime.requestId == chat.clientRequestId) {
                    serverTime.time?.let { time ->
                        chat.createdOn?.setRaw(SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(time)?.let {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(
                                it
                            )
                        })

                        SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(time)?.let {
                            chat.setTime(it.time)
                        }
                    }


                    AppUtils.switchContext(
                        IoDispatcher.dispatcher,
                        ChatTimeBroadcast(this, index, null)
                    )
                    break
                }
            }
        }
    }
