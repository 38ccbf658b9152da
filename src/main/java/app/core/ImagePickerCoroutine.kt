/*
 * Collects the activity view model's UI state flow with an observer; the throw after collect runs
 * only if that collection returns.
 */
package app.core

import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity

class ImagePickerCoroutine(private val activity: ImagePickerActivity) {

    suspend fun invokeSuspend() {
            val viewModel = activity.viewModel()
            val observer = ImagePickerObserver(activity, 2)
            viewModel.uiState.flow.collect(observer)
            throw DataStoreException(9, 0.toByte())
        }
}
