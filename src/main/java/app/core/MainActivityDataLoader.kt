/*
 * Suspends while collecting the shared audio state flow, passing it to an updater tied to the
 * activity and gender holder.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity

class MainActivityDataLoader(
    private val gender: GenderHolder,
    private val activity: MainActivity
) {
    suspend fun load() {
        FlowWrapper(AudioStateHolder.audioStateFlow, 8).collectWithTransform(AudioInfoUpdater(null, gender, activity))
    }
}
