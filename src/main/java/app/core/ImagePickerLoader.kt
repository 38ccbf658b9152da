/*
 * Collects the activity's UI state flow with an observer for that activity.
 */
package app.core

import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity

suspend fun ImagePickerLoader(imagePickerActivity: ImagePickerActivity) {
    with(imagePickerActivity) {
        i().uiState.flow
            .collect(ImagePickerObserver(imagePickerActivity))
    }
}
