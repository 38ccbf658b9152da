package com.ixnevia.zigap.ui.wakeword

import app.core.Resource
import app.core.UiState
import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

// The wake-word sheet names another version of MainViewModel and Cta; these read the app's under
// the names the sheet uses.

/** A state's data when it is a success (the view model emits both success types), else null. */
private fun successData(state: Any?): Any? = when (state) {
    is UiState.SuccessState<*> -> state.data
    is Resource.Success<*> -> state.data
    else -> null
}

/**
 * The finished answers of the chat stream from now on (not the one it replays), one each, as the sheet
 * adds them to its list; the stream's end marker (id "DONE") is dropped, as the chat's handlers drop it.
 */
val MainViewModel.chatFlow: Flow<Chat>
    get() = chatStateFlow.drop(chatStateFlow.replayCache.size)
        .mapNotNull { successData(it) as? Chat }.filter { it.isAssistant && it.finished && it.id != "DONE" }

/** Each time the server asks for the user's location. */
val MainViewModel.locationFlow: Flow<Any>
    get() = locationStateFlow.filter { successData(it) != null }

/** The image picked for the next message: this sheet picks none (the chat screen sends its files with the message). */
val MainViewModel.selectedImage: Flow<String?>
    get() = flowOf(null)

/** A call-to-action's kind: "phone" for a tel: link, else "https". */
val Cta.action: String
    get() = if (link?.startsWith("tel:") == true) "phone" else "https"

/** A call-to-action's target: the link, a phone number without its tel: scheme. */
val Cta.value: String?
    get() = link?.removePrefix("tel:")

/** A top-up answer's buy: the order is made from its charge cart's link, as the chat screen does. */
internal fun WakeWordBottomSheetFragment.chargeOrder(chat: Chat) {
    chat.mobileOperatorItems?.firstOrNull()?.link?.firstOrNull()?.href?.let {
        chargeViewModel.chargeCreateOrder(it)
    }
}
