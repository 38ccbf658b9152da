/*
 * Runs ObserveServicesCoroutine for recyclerView each time the view lifecycle reaches STARTED,
 * cancelling it on stop.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

suspend fun AttachmentBottomSheetFragment.Check(recyclerView: RecyclerView) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
       ObserveServicesCoroutine(recyclerView)
    }
}
