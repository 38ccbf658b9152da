/*
 * Collects the wake-word flow from the fragment's ViewModel and hands each value to a
 * ChatEventHandler2 bound to the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope

class WakeWordCollectCoroutine(
    val fragment: ChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.get_wakeWord().collect(ChatEventHandler2(fragment, 15))
    }
}
