/*
 * Suspends while forwarding each ASR result from the fragment's view model to a ChatEventHandler2.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

suspend fun ChatAsrContinuation(fragment: ChatFragment) {
	val asrResult = fragment.viewModel.getAsrResult()
	asrResult.collect(ChatEventHandler2(fragment, 8))
}
