/*
 * Runs a ChatLifecycleCollector while the chat fragment's view is resumed, cancelling it on pause
 * and restarting it on each resume.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixnevia.zigap.ui.main.chat.ChatFragment

    private suspend fun ChatFragment.collectChatLifecycle() {
        viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            ChatLifecycleCollector(this@collectChatLifecycle)
        )
    }
