/*
 * Runs onCreatedBlock each time the fragment's view lifecycle reaches CREATED, and cancels it when
 * the lifecycle drops below that state.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleRepeatJob(fragment: ImagePickerFragment) {
    val owner: LifecycleOwner = fragment.viewLifecycleOwner
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        onCreatedBlock(fragment)
    }
}
