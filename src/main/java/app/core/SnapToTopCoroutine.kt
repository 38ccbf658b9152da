/*
 * Waits 50 ms, then calls the fragment's snapUserMessageToTop.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.delay

suspend fun snapToTopCoroutine(fragment: ChatFragment) {
    delay(50)

    fragment.snapUserMessageToTop()
}
