/*
 * Hands a ChatLifecycleBlock for the chat fragment to Check.repeatOnLifecycle, keyed to the
 * fragment's view lifecycle owner and the RESUMED state.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope

class ChatLifecycleCollector(
    private val fragment: ChatFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        Check.repeatOnLifecycle(
            lifecycleOwner,
            LifecycleState.RESUMED,
            ChatLifecycleBlock(fragment, null)
        )
    }
}
