/*
 * Builds a finished assistant text message and emits it, wrapped in a success state, to one of the
 * main view model's chat flows.
 */
package app.core

import android.text.format.DateFormat
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.CreatedDate
import com.ixnevia.zigap.ui.main.MainViewModel
import java.util.Calendar
import java.util.UUID

class ChatMessageCreator(
    private val type: Int,
    private val viewModel: MainViewModel,
    private val text: String
) {
    suspend fun create() {
        val calenderLocal = Calendar.getInstance()
        val dateString = DateFormat.format(
            "yyyy-MM-dd'T'HH:mm:ss",
            calenderLocal.apply {
                // The stored sync offset is added to the device clock, so an offset of 2000 ms
                // turns a reading of 10:00:00 into 10:00:02; the time field below uses the raw
                // clock without it.
                timeInMillis = System.currentTimeMillis() +
                        AppState.lastSyncTime
            }
        ).toString()

        val localNow = CreatedDate(dateString, null, null)
        val chat = Chat(
            createdOn = localNow,
            time = System.currentTimeMillis(),
            id = UUID.randomUUID().toString(),
            responseType = "Text",
            text = text,
            createdBy = "server",
            isAssistant = true,
            type = type.toString(),
            finished = true
        )
        // Secure sessions get the message on the c2c flow, ordinary ones on the regular chat flow.
        if (viewModel.isSecureSessionActive) {
            viewModel._c2cChatStateFlow.emit(SuccessState(chat))
        } else {
            viewModel.chatStateFlow.emit(SuccessState(chat))
        }
    }
}
