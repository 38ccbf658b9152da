package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

suspend fun snapToTopCoroutine(fragment: ChatFragment) {
    // If cancelled during this 50 ms wait, the snap never happens.
    delay(50)

    fragment.snapUserMessageToTop()
}
