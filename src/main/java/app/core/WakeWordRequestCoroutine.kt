/*
 * Posts the wake word to the cached addWakeWord link, emitting SuccessState with the body, or
 * ErrorState carrying the HTTP code.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.wakeword.WakeWordRequest

suspend fun SearchApi.wakeWordRequest(wakeWordRequest: String, flowCollector: ResultCollector<Any?>) {
    // A missing link or href returns without emitting anything.
    val addWakeWordLink = AppGlobals.settingsCache["addWakeWord"] as Link? ?: return
    val url = addWakeWordLink.href ?: return

    val wakeWordService = voiceApi.voiceApi
    val body = WakeWordRequest(wakeWordRequest)
    val response = wakeWordService.postWakeWord(url, body)

    // A successful status with a null body still counts as an error.
    if (response.raw.isSuccessful() && response.body != null) {
        flowCollector.emit(SuccessState(response.body))
    } else {
        val errorMessage = "API Error: ${response.raw.code}"
        flowCollector.emit(ErrorState(Exception(errorMessage)))
    }

}
