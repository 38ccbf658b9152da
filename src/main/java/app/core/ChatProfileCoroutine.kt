/*
 * Collects the profile loading flow into a ChatStateCollector for the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

suspend fun chatProfileCoroutine(fragment: ChatFragment) {
    fragment.profileViewModel.isLoading.collect(ChatStateCollector(fragment, 10))
}
