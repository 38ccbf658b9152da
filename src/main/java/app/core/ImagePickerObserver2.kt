/*
 * Passes each value emitted by i().m to handleFolderList until collection is cancelled.
 */
package app.core

import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity

suspend fun ImagePickerActivity.observeFolders() {
    i().m.collect { folders ->
        handleFolderList(folders)
    }
}
