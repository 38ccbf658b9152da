/*
 * Sends the token to the href of the cached updateUserFireBaseToken link and emits the response.
 * If the link or its href is missing, it returns without making a request.
 */
package app.core

import com.ixnevia.zigap.model.link.Link

suspend fun UpdateFirebaseTokenContinuation(service: FirebaseRepository, token: String, collector: FlowCollector2) {
	val currentLanguage = AppGlobals.currentLanguage
	val link = AppGlobals.settingsCache["updateUserFireBaseToken"] as Link? ?: return
	val href = link.href ?: return
	val response = service.api.service.fetchVoice(href, token)
	collector.emit(response)
}
