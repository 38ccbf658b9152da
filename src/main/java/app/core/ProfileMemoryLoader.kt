/*
 * Feeds each memoryEnabledLive value to a MemoryFragmentObserver built for the given fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.MemoryFragment

object ProfileMemoryLoader {
    suspend fun run(fragment: MemoryFragment) {
        AppPreferences.memoryEnabledLive.collect(
            MemoryFragmentObserver(fragment, 0)
        )
    }
}
